/*
 * Forwards an edit of one task to the task API as a single update body and returns whatever that
 * call returns.
 */
package com.selderia.mobile.data.repositories

import api.BodyAttachment
import api.FileIdBody
import api.TaskUpdateBody

suspend fun editTaskSuspendLambda(
    repository: TaskRepository,
    taskId: Int,
    channelId: String?,
    title: String,
    description: String,
    assignedToId: String,
    attachmentBodyList: List<BodyAttachment>,
    fileIdBodyList: List<FileIdBody>
): Any {
    // A null channel id is sent as an empty string.
    return repository.taskApi.updateTask(taskId, TaskUpdateBody(channelId ?: "", title, description, assignedToId, attachmentBodyList, fileIdBodyList))
}

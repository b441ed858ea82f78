/*
 * Suspending extension that sends the new title, description, assignee and deleted attachment ids
 * to updateTask. The status id is empty and the list of new attachments is always empty.
 */
package com.selderia.mobile.data.repositories

import api.FileIdBody
import api.TaskUpdateBody

suspend fun TaskRepository.editTaskCoroutine(
    taskId: Int,
    title: String,
    description: String,
    assignedToId: String,
    deletedFiles: List<FileIdBody>,
) = taskApi.updateTask(
    taskId,
    TaskUpdateBody(
        statusId = "",
        title = title,
        text = description,
        assignedTo = assignedToId,
        newAttachments = listOf(),
        deletedAttachmentIds = deletedFiles
    )
)

/*
 * Sends a new task through the repository's task API, filling defaults for missing fields and
 * returning the API's result.
 */
package com.selderia.mobile.data.repositories

import api.CreateTaskBody
import app.model.ChannelType

suspend fun createTaskCoroutine2(
    taskRepository: TaskRepository,
    channelId: String?,
    title: String?,
    description: String?,
    assignedToId: String?,
    channelValue: String?,
    channelType: String?,
    contactId: String?
): Any? {
    // A null channelId is sent as an empty string and flags the task internal; a null channelType
    // defaults to phone.
    return taskRepository.taskApi.createTask(
        CreateTaskBody(
            channelId = channelId ?: "",
            title = title,
            description = description,
            assignedTo = assignedToId,
            attachments = emptyList(),
            contactPhoneNumber = channelValue ?: "",
            contactChannelType = channelType ?: ChannelType.PHONE.value,
            contactId = contactId,
            isInternalChannel = channelId == null
        )
    )
}

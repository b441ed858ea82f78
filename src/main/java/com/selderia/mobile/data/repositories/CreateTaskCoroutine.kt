/*
 * Suspending extension that builds a CreateTaskBody from its arguments and sends it through the
 * task API's createTask.
 */
package com.selderia.mobile.data.repositories

import api.BodyAttachment
import api.CreateTaskBody
import app.model.ChannelType

/**
 * A null channelId is sent as an empty string with the final flag true. A null channelValue
 * becomes empty, and a null channelType becomes PHONE's value.
 */
suspend fun TaskRepository.createTaskCoroutine(
    channelId: String?,
    title: String,
    description: String,
    assignedToId: String,
    attachments: List<BodyAttachment>,
    channelValue: String?,
    channelType: String?,
    contactId: String
) = taskApi.createTask(
    CreateTaskBody(
        channelId ?: "",
        title,
        description,
        assignedToId,
        attachments,
        channelValue ?: "",
        channelType ?: ChannelType.PHONE.value,
        contactId,
        channelId == null
    )
)

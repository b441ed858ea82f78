/*
 * Sets a new status on an interaction's attachments and message locally, then reports it to the
 * server and returns the API response.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.local.database.messageDao
import com.selderia.mobile.data.local.database.attachmentDao

import app.chat.MessageStatus
import com.selderia.mobile.data.network.Result
import api.InteractionStatusRequest
import app.interaction.ApiResponse

suspend fun TeamChatRepository.updateInteractionStatusCoroutine(
    interactionId: String,
    status: MessageStatus,
    receiverId: String
): ApiResponse<Any> {

    // Both local updates run before the request and outside a transaction, so if the API call
    // throws, the new status stays in the database.
    dataBase.attachmentDao.updateStatus(interactionId, status)
    dataBase.messageDao.updateMessageStatus(interactionId, status)
    return teamChatApi.updateInteractionStatus(
        id = interactionId,
        body = InteractionStatusRequest(
            status = status,
            destination_user = receiverId
        )
    )
}

/*
 * Marks one message as read by sending a status update with action "read" for its interaction id
 * through the message API, and returns whatever that call returns.
 */
package com.selderia.mobile.data.repositories

import androidx.paging.ExperimentalPagingApi
import com.selderia.mobile.data.repositories.MessageStatusBody
import app.messaging.MessageResult

@ExperimentalPagingApi
class MarkMessageReadCoroutine(
    private val repository: MessageRepository,
    private val messageResult: MessageResult
) {
    suspend operator fun invoke(): Any? {
        return getMessageApi(repository).updateInteractionStatus(
            messageResult.interactionId,
            MessageStatusBody(action = "read")
        )
    }
}

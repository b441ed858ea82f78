/*
 * Marks a sent message's interaction as read through the message API.
 */
package com.selderia.mobile.data.repositories

import com.selderia.mobile.data.repositories.MessageStatusBody
import app.interaction.ApiResponse
import app.messaging.MessageResult
import com.selderia.mobile.data.network.Result

/**
 * Needs a Result.Success with non-null results; otherwise the cast or !! throws before any API
 * call is made.
 */
suspend fun MessageRepository.SendImageMessageCoroutine(sendMessageResult: Result<ApiResponse<MessageResult>>) =
    getMessageApi().updateInteractionStatus(
        (sendMessageResult as Result.Success).value.results!!.interactionId,
        MessageStatusBody("read")
    )

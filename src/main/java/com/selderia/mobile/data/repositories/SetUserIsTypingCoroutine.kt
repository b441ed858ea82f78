/*
 * Sends the user's typing state for one channel through the message API and returns its response
 * as is, writing nothing locally.
 */
package com.selderia.mobile.data.repositories

import app.message.body.UserIsTypingBody
import com.selderia.mobile.data.network.Result
import app.interaction.ApiResponse

suspend fun MessageRepository.setUserIsTypingCoroutine(
    channelId: String,
    isTyping: Boolean
): ApiResponse<String> {
    return messageApi.sendTypingIndicator(
        UserIsTypingBody(
            channelId = channelId,
            isTyping = isTyping
        )
    )
}

/*
 * Sends a message with image attachments: clears the input, passes the text and images to
 * sendImageMsg, sends them through the repository, then hands the result on.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.net.Uri
import android.util.Log

/**
 * Body of the coroutine launched by `ConversationViewModel.sendImageMessage`.
 */
internal suspend fun ConversationViewModel.sendImageMessageContinuation(
    text: String,
    uris: List<Uri>,
    channelValue: String?,
) {
    setTextInput("")
    Log.d("ConversationVM", "sendImageMessage: $text")
    // The same timestamp goes to sendImageMsg, sendMessage and handleMessageSendResult.
    val interactionTime = System.currentTimeMillis()
    sendImageMsg(interactionTime, text, uris)
    // The channel is the active channel, else channelValue, else empty.
    val result =
        messageRepository.sendMessage(
            interactionTime = interactionTime,
            internalPhoneChannelId = internalPhoneChannelValue,
            internalChannel = getActiveChannelValue() ?: channelValue ?: "",
            message = if (text.isBlank()) "" else text,
            attachments = uris,
        )
    handleMessageSendResult(result, interactionTime)
}

package com.selderia.mobile.presentation.viewmodels.teamchat

import app.chat2.Message
import app.chat.MessageStatus

suspend fun TeamChatConversationViewModel.markInteractionRead(interactions: List<Message>) {
        // Only the last message is marked read; an empty list throws NoSuchElementException.
        this.sendMessage(
            messageId = interactions.last().id,
            status = MessageStatus.READ,
            teammateId = interactions.last().senderId
        )

}

package com.selderia.mobile.presentation.viewmodels.teamchat

import app.chat2.Message
import app.chat.MessageStatus

suspend fun TeamChatConversationViewModel.markInteractionRead(interactions: List<Message>) {
        // The newest message (the list is newest first) is marked read; an empty list throws NoSuchElementException.
        this.sendMessage(
            messageId = interactions.first().id,
            status = MessageStatus.READ,
            teammateId = interactions.first().senderId
        )

}

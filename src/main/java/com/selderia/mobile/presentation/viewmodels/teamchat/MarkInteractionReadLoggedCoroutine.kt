/*
 * Logs, then sends a READ status for the first message in the list to that message's sender.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import app.chat2.Message
import app.chat.MessageStatus

suspend fun TeamChatConversationViewModel.markInteractionReadLogged(interactions: List<Message>) {
        Log.d("TeamChatConversationVM", "Updating Status: ")
        // An empty list makes first() throw NoSuchElementException.
        this.sendMessage(
            messageId = interactions.first().id,
            status = MessageStatus.READ,
            teammateId = interactions.first().senderId
        )

}

/*
 * Listens to the socket's team chat status stream and applies read receipts to the in-memory
 * message list. Only READ updates are handled. The message with the matching id is replaced by a
 * copy built with a one-element readBy list.
 */
package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import app.chat2.Message
import app.status.MessageStatusUpdate
import app.chat.MessageStatus

suspend fun TeamChatConversationViewModel.collectSocketTeamCHatMessageStatusUpdateFlow() {
        // collect suspends until the flow completes, so this call should run in its own coroutine.
        socketService.teamChatMessageStatusFlow.collect { statusUpdate: MessageStatusUpdate ->
            Log.d("TeamChatConversationVM", "teamChatMessageStatusFlow: $statusUpdate")

            if (statusUpdate.status == MessageStatus.READ) {
                val interactionsIndex = interactionsList.indexOfFirst { statusUpdate.id == it.id }
                // An update for a message not in the list (index -1) is ignored.
                if (interactionsIndex >= 0) {
                    val updatedInteraction: Message = when (val interaction = interactionsList[interactionsIndex]) {
                        is Message.SentText -> interaction.copyWithReadBy(listOf(statusUpdate.readBy))
                        is Message.SentFile -> interaction.copyWithReadBy(listOf(statusUpdate.readBy))
                        is Message.SentVoiceMemo -> interaction.copyWithReadBy(listOf(statusUpdate.readBy))
                        is Message.TextMessage -> interaction.copyWithReadBy(listOf(statusUpdate.readBy))
                        is Message.FileMessage -> interaction.copyWithReadBy(listOf(statusUpdate.readBy))
                        is Message.VoiceMemo -> interaction.copyWithReadBy(listOf(statusUpdate.readBy))
                        is Message.TaskMessage -> interaction.copyWithReadBy(listOf(statusUpdate.readBy))
                    }
                    Log.d("TeamChatConversationVM", "teamChatMessageStatusFlow: new interaction $updatedInteraction")
                    // Writing by index swaps in the new element rather than mutating the old one.
                    interactionsList[interactionsIndex] = updatedInteraction
                }
            }
        }

}

package com.selderia.mobile.presentation.viewmodels.teamchat

import android.util.Log
import app.chat.InteractionDirection
import app.chat.MessageStatus
import app.chat2.RecentInteraction

fun TeamChatRecentViewModel.SetInteractionReadStatusCoroutine(
    interactionsListIndex: Int,
    item: RecentInteraction
) {
    Log.d("TeamChatRecentVM", "setInteractionReadStatus: $interactionsListIndex \n $item")
    // Only unread incoming items at a non-negative position change; outgoing or already read items
    // are left as they are.
    if (interactionsListIndex >= 0 &&
        item.status !=  MessageStatus.READ &&
        item.direction ==  InteractionDirection.INCOMING
    ) {
        // Looks the item up by id instead of trusting the passed index, which may be out of date.
        val indexOfInteraction = interactionsList.indexOfFirst { it.id == item.id }
        when (item) {
            is RecentInteraction.DirectChatRecentInteraction -> {
                Log.d("TeamChatRecentVM", "setInteractionReadStatus: DM $interactionsListIndex")
                // If no item has this id, the lookup gives -1 and this assignment throws.
                interactionsList[indexOfInteraction] = item.copy(status =  MessageStatus.READ)
            }

            is RecentInteraction.RoomChatRecentInteraction -> {
                Log.d("TeamChatRecentVM", "setInteractionReadStatus: Room $interactionsListIndex")
                interactionsList[indexOfInteraction] = item.copy(status =  MessageStatus.READ)
            }

            else -> {}
        }
        Log.d("TeamChatRecentVM", "setInteractionReadStatus: ${interactionsList.toList()}")
    }
}

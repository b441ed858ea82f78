/*
 * Holds two composable lambdas in static fields: lambda1 is empty, and lambda2 stacks two
 * TeamChatItem rows built from fixed data. The rows pass the same room values except the last
 * RoomEntity boolean, false then true. Both click handlers do nothing.
 */
package com.selderia.mobile.presentation.ui.composables.teamchat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chat.InteractionDirection
import app.chat.MessageStatus
import app.chat.MessageType
import app.chat2.RecentInteraction
import app.chat.model.RoomEntity
import java.time.LocalDateTime

object TeamChatComposables {
    @JvmField
    var lambda1: @Composable () -> Unit = {}

    @JvmField
    var lambda2: @Composable () -> Unit = {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // LocalDateTime.now() is evaluated on every composition, so these timestamps change
            // each time the lambda recomposes.
            TeamChatItem(RecentInteraction.RoomChatRecentInteraction(RoomEntity("10", null, "devs", "1", LocalDateTime.now(), LocalDateTime.now(), false), MessageType.MESSAGE, MessageStatus.UNREAD, InteractionDirection.INCOMING, LocalDateTime.now()), NoOpClickAction)
            TeamChatItem(RecentInteraction.RoomChatRecentInteraction(RoomEntity("10", null, "devs", "1", LocalDateTime.now(), LocalDateTime.now(), true), MessageType.MESSAGE, MessageStatus.UNREAD, InteractionDirection.INCOMING, LocalDateTime.now()), NoOpAction)
        }
    }
}

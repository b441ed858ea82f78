/*
 * Stores an incoming team chat message and its interaction entry for the current user, then emits
 * the message on the notification channel.
 */
package com.selderia.mobile.data.network

import com.selderia.mobile.data.local.database.interactionDao
import com.selderia.mobile.data.local.database.messageDao
import com.selderia.mobile.data.local.database.dao.update

import app.chat.TeamChatMessageNotification
import app.chat.MessageNotificationMapper.convert
import app.chat.model.toTeamChatEntity
import kotlinx.coroutines.flow.firstOrNull

/**
 * chat message event
 */

internal suspend fun SocketService.chatMessageHandler(message: TeamChatMessageNotification) {
    val user = appPreferences.user.firstOrNull()
    // When preferences hold no user, both database writes are skipped, but the message is still
    // emitted below.
    user?.let {
        database.messageDao().insertMessage(message.toChatItem(user.dataUserId))
        database.interactionDao().update(
            toTeamChatEntity(
                convert(
                    message,
                    currentUserId = user.dataUserId,
                )
            ),
        )
    }
    messageNotificationChannel.emit(message)
}

package com.selderia.mobile.data.network

import app.chat.MessageNotification
import app.chat.MessageNotificationMapper
import app.chat.model.toTeamChatEntity
import kotlinx.coroutines.flow.firstOrNull

/**
 * chat message event
 */

internal suspend fun SocketService.chatMessageHandler(message: MessageNotification) {
    // Only the first stored value is taken; with no user, nothing is written but the event is
    // still emitted.
    val user = appPreferences.jsonObjectFlow().firstOrNull()
    user?.let {
        database.messageDao().insertMessage(message.toChatItem(user.dataUserId))
        database.interactionDao().update(
            MessageNotificationMapper.convert(
                message,
                userId = user.dataUserId,
            ).toTeamChatEntity(),
        )
    }
    // Outside the let block, so emission happens whether or not a user was found.
    messageNotificationChannel.emit(message)
}

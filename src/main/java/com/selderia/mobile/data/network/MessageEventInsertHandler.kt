package com.selderia.mobile.data.network

import app.messaging.SocketUserEvent
import models.Teammate

/**
 * inserts the teammate, or updates it when the insert returns -1
 */

internal suspend fun SocketService.messageEventInsertHandler(parsedEvent: SocketUserEvent) {
    // The email is left null because the event carries none.
    val teammate = Teammate(
        dataUserId = parsedEvent.userId,
        dataUserFirstName = parsedEvent.user.firstname,
        dataUserAvatar = parsedEvent.user.avatar,
        dataUserLastName = parsedEvent.user.lastname,
        dataUserEmail = null,
        isConnected = parsedEvent.isConnected,
    )
    val success = database.conversationDao().insertConversation(teammate)
    // -1 means the insert stored nothing, so the row already exists; the update then refreshes its
    // name, avatar and connection flag, leaving other columns such as the email untouched.
    if (success == -1L) {
        database.conversationDao().updateConversationFlags(
            dataUserId = parsedEvent.userId,
            dataUserFirstName = parsedEvent.user.firstname,
            dataUserAvatar = parsedEvent.user.avatar,
            dataUserLastName = parsedEvent.user.lastname,
            isConnected = parsedEvent.isConnected,
        )
    }
}

package com.selderia.mobile.data.network

import com.selderia.mobile.data.local.database.conversationDao

import app.messaging.SocketUserEvent
import models.Teammate

/**
 * inserts the teammate, or updates it when the insert returns -1
 */

internal suspend fun SocketService.messageEventInsertHandler(parsedEvent: SocketUserEvent) {
    // The event carries no avatar, so the inserted row has none.
    val user = parsedEvent.user
    val teammate = Teammate(
        id = parsedEvent.userId,
        username = user?.username ?: "",
        firstname = user?.firstname ?: "",
        lastname = user?.lastname ?: "",
        avatar = null,
        isConnected = parsedEvent.isConnected,
    )
    val success = database.conversationDao().insertConversation(teammate)
    // -1 means the insert stored nothing, so the row already exists; the update then refreshes its
    // names and connection flag, leaving other columns such as the avatar untouched.
    if (success == -1L) {
        database.conversationDao().updateConversationFlags(
            id = parsedEvent.userId,
            username = teammate.username,
            firstname = teammate.firstname,
            lastname = teammate.lastname,
            isConnected = parsedEvent.isConnected,
        )
    }
}

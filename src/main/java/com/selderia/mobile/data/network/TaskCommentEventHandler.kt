/*
 * Emits an interaction notification to listeners first, then stores its details as a message and
 * upserts its summary as a user snapshot.
 */
package com.selderia.mobile.data.network

import com.selderia.mobile.data.local.database.userDao
import com.selderia.mobile.data.local.database.messageDao2

import chat.recent.InteractionNotification

internal suspend fun SocketService.taskCommentEventHandler(parsedEvent: InteractionNotification) {
    interactionNotificationChannel.emit(parsedEvent)
    database.messageDao2().insertMessage(parsedEvent.toDetails().toEntity())
    database.userDao().upsertUser(parsedEvent.toSummary().toSnapshot())
}

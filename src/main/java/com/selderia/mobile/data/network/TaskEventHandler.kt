/*
 * Sends interaction notification data to listeners and to two tables.
 */
package com.selderia.mobile.data.network

import com.selderia.mobile.data.local.database.userDao
import com.selderia.mobile.data.local.database.messageDao2

import chat.recent.InteractionNotificationData

/**
 * emits the event, then stores its details and its summary
 */

internal suspend fun SocketService.taskEventHandler(parsedEvent: InteractionNotificationData) {
    // Listeners get the event before either database write runs, so a failing insert or upsert
    // does not undo this emission.
    interactionDataChannel.emit(parsedEvent)
    database.messageDao2().insertMessage(parsedEvent.toDetails().toEntity())
    database.userDao().upsertUser(parsedEvent.toSummary().toSnapshot())
}

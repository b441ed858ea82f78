/*
 * Passes a message status update to its channel unchanged.
 */
package com.selderia.mobile.data.network

import app.status.MessageStatusUpdate

/**
 * message status event
 */

internal suspend fun SocketService.parsedEventHandler(parsedEvent: MessageStatusUpdate) {
    messageStatusChannel.emit(parsedEvent)
}

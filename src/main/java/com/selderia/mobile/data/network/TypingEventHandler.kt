/*
 * Logs the raw first socket argument, then parses it with Gson as a typing event and emits it.
 */
package com.selderia.mobile.data.network

import android.util.Log
import chat.recent.MessageTypingSocketEvent

/**
 * user is typing event
 */

internal suspend fun SocketService.typingEventHandler(args: Array<out Any?>) {
    Log.d("SocketService", "MESSAGE_TYPING: ${args[0]} ")
    val messageTypingEvent = gson.fromJson(args[0].toString(), MessageTypingSocketEvent::class.java)
    messageTypingChannel.emit(messageTypingEvent)
}

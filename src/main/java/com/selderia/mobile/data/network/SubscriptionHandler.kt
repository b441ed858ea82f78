package com.selderia.mobile.data.network

import app.socket.SocketEvent

/**
 * subscription event
 */

internal suspend fun SocketService.subscriptionHandler(args: Array<Any>) {
    // Only args[0] is parsed; extra arguments are ignored.
    val subscriptionDto = gson.fromJson(args[0].toString(), SocketEvent::class.java)
    subscriptionChannel.emit(subscriptionDto)
}

/*
 * Parses the first socket argument with Gson as a subscription event and emits it.
 */
package com.selderia.mobile.data.network

import billing.SocketEvent

/**
 * subscription event
 */

internal suspend fun SocketService.subscriptionHandler(args: Array<out Any?>) {
    val subscriptionDto = gson.fromJson(args[0].toString(), SocketEvent::class.java)
    subscriptionChannel.emit(subscriptionDto)
}

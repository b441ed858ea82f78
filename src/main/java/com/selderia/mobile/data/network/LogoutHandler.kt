/*
 * Forwards a logout event by emitting a fixed marker string.
 */
package com.selderia.mobile.data.network

/**
 * logout event
 */

internal suspend fun SocketService.logoutHandler() {
    logoutChannel.emit("logout")
}

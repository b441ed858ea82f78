/*
 * When the socket connects, asks the version API to refresh the token.
 */
package com.selderia.mobile.data.network

internal suspend fun SocketService.connectHandler() {
    versionApi.refreshToken()
}

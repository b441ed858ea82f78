package com.selderia.mobile.di.modules

import com.selderia.mobile.data.network.SocketService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Receives every value from the stored token flow and hands each one to the socket.
 */
class MessagesSocketCollector(private val messageSocket: SocketService) : FlowCollector<String?> {
    override suspend fun emit(value: String?) {
        // The collected value is the stored auth token, so it is not written to the log
        RegistryHelper.logDebug("provideMessagesSocket: collected ", "<redacted>", "SocketService")
        // Runs once per emitted token, so each token change reaches the socket.
        messageSocket.handleMessage(`value`)
    }
}

/*
 * Passes each socket conference-update event to the service's handler on a GlobalScope coroutine,
 * so the socket thread returns at once.
 */
package com.selderia.mobile.data.network

import android.util.Log
import io.socket.emitter.Emitter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConferenceUpdateEventListener(val service: SocketService) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Log.d("SocketService", "Conference Update ${args[0]}")

        GlobalScope.launch { service.conferenceUpdateHandler(args) }
    }
}

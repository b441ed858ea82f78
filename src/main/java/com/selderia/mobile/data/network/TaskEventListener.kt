package com.selderia.mobile.data.network

import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking
import android.util.Log

class TaskEventListener(val service: SocketService) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        // Reads args[0] unchecked, so an event with no arguments throws here.
        Log.d("SocketService", "Task ${args[0]}")
        // Blocks the socket callback until the task event has been processed
        runBlocking(TaskEventExceptionHandler()) { service.taskDetailsHandler(args) }
    }
}

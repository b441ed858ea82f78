package com.selderia.mobile.data.network

import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking
import android.util.Log

class TaskCommentEventListener(val service: SocketService) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        Log.d("SocketService", "Task Comment ${args[0]}")
        // Blocks the socket callback until the comment event has been processed
        runBlocking(TaskCommentFlowExceptionHandler()) { service.taskCommentHandler(args) }
    }
}

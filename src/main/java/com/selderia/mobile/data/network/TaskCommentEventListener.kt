package com.selderia.mobile.data.network

import io.socket.emitter.Emitter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.runBlocking
import util.LogUtils

class TaskCommentEventListener(val service: SocketService) : Emitter.Listener {

    override fun call(vararg args: Any?) {
        LogUtils.log(args[0], "Task Comment ", "SocketService")
        // Blocks the socket callback until the comment event has been processed
        runBlocking(TaskCommentFlowExceptionHandler(CoroutineExceptionHandler), TaskCommentHandler(service, args))
    }
}

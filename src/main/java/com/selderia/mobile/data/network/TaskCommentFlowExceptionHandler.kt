/*
 * Logs uncaught coroutine failures from the task comment flow under the SocketService tag; because
 * it is keyed as CoroutineExceptionHandler, it can be placed in a coroutine context.
 */
package com.selderia.mobile.data.network

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TaskCommentFlowExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Log.e("SocketService", "connectMessageSocket: TaskCommentFlow", exception)
    }
}

/*
 * Catches uncaught coroutine failures from the task event flow, logs each one under the
 * SocketService tag and reports it to Sentry; it is keyed as CoroutineExceptionHandler in a
 * context.
 */
package com.selderia.mobile.data.network

import android.util.Log
import io.sentry.Sentry
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TaskEventExceptionHandler : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        Log.e("SocketService", "connectMessageSocket: TaskEvent", exception)
        Sentry.captureException(exception)
    }
}

/*
 * Coroutine exception handler for message scheduling that logs each uncaught exception it receives
 * at error level and does nothing else with it; the caller supplies the key.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ScheduleMessageExceptionHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("NewMessageViewModel", "scheduleMessage: CoroutineExceptionHandler", exception)
    }
}

/*
 * Logs any uncaught exception from the coroutine it is attached to, using the fetch tag and
 * message, and does nothing else, so no UI state is touched.
 */
package com.selderia.mobile.presentation.viewmodels.schedulemessage

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class FetchExceptionHandler(errorKey: CoroutineContext.Key<*>):
    AbstractCoroutineContextElement(errorKey), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ScheduledMessagesViewModel", "getAllScheduledMessages: CoroutineExceptionHandler", exception)
    }
}

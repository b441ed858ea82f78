/*
 * Logs uncaught exceptions from the scheduled-messages load under the view model's log tag; the
 * element is registered under whatever context key the caller passes in.
 */
package com.selderia.mobile.presentation.viewmodels.home

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class ScheduledMessagesErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("RecentInteractionVM", "getAllScheduledMessagesNumber: ", exception)
    }
}

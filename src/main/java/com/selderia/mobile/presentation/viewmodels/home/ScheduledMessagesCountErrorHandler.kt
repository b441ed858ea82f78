/*
 * Logs uncaught exceptions from the scheduled-messages count work under the view model's log tag,
 * writing the same message text as ScheduledMessagesErrorHandler.
 */
package com.selderia.mobile.presentation.viewmodels.home

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ScheduledMessagesCountErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("RecentInteractionVM", "getAllScheduledMessagesNumber: ", exception)
    }
}

/*
 * Logs, under the MainViewModel tag, any uncaught exception from a coroutine whose context
 * includes this handler.
 */
package com.selderia.mobile.presentation.viewmodels

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Takes its context key from the caller rather than using a fixed one.
 */
internal class TrackAppOpenedExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("MainViewModel", "trackAppOpenedEvent: ", exception)
    }

}

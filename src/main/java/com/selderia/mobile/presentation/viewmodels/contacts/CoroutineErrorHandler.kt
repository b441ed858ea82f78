/*
 * Supplies a coroutine exception handler that writes any uncaught exception from the coroutine it
 * is installed on to the Android error log, with a fixed tag and message. It does not rethrow the
 * exception.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(
            "ViewContactViewModel",
            "GetYobiSupportContactId: CoroutineException",
            exception
        )
    }
}

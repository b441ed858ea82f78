/*
 * Coroutine exception handler that logs each uncaught exception as an error and does nothing else,
 * under whatever context key its caller supplies.
 */
package com.selderia.mobile.presentation.viewmodels

import kotlinx.coroutines.CoroutineExceptionHandler
import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SocketFlowExceptionHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("MainViewModel", "collectSubscriptionSocketFlow: ", exception)
        }
    }

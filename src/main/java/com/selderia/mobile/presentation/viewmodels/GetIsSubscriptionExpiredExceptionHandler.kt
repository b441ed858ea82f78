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
 * The caller supplies the context key, so it decides which slot this element fills.
 */
internal class GetIsSubscriptionExpiredExceptionHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("MainViewModel", "getIsSubscriptionExpired: ", exception)
    }

}

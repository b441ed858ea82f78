/*
 * Logs each uncaught coroutine exception that reaches it at error level under a fixed tag and
 * message; nothing is rethrown or recovered.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.AbstractCoroutineContextElement

/**
 * Coroutines look this handler up only when the supplied key is CoroutineExceptionHandler.Key.
 */
class ContactTagsErrorHandler2(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("UnclassifiedChannelDetailViewModel", "getContactTagsList: ", exception)
    }
}

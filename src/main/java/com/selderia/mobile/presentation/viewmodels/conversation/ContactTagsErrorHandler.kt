/*
 * Logs every uncaught coroutine exception it receives at error level and rethrows nothing.
 * Coroutines use it as their handler only if the key passed in is CoroutineExceptionHandler.Key.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ContactTagsErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Log.e("UnclassifiedChannelDetailViewModel", "getContactTagsList: ", exception)
    }
}

/*
 * Logs uncaught coroutine exceptions from the scheduled-message count load under the
 * ConversationVM tag and rethrows nothing. Coroutines use it as their handler only when it is
 * built with CoroutineExceptionHandler.Key.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ScheduledMessagesErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Log.e(
            "ConversationVM",
            "getNumberOfScheduledMessages: CoroutineExceptionHandler",
            exception
        )
    }

}

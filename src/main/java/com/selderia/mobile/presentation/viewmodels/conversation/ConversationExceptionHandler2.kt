/*
 * Logs each exception handed to it at error level under the ConversationVM tag, with the stack
 * trace attached.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The context key comes from the caller, so this element replaces whatever element shares that
 * key.
 */
class ConversationExceptionHandler2(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ConversationVM", "getMyChannels: CoroutineException", exception)
    }
}

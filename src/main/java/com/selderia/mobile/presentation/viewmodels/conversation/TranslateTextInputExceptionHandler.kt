/*
 * Logs uncaught coroutine exceptions at error level with a translateTextInput message and the
 * stack trace.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The caller supplies the key, and coroutines look up their handler only under
 * CoroutineExceptionHandler.
 */
class TranslateTextInputExceptionHandler(key: CoroutineContext.Key<*>) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        Log.e("ConversationVM", "translateTextInput: ", e)
    }
}

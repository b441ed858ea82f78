/*
 * Coroutine exception handler that logs any uncaught exception from its coroutine at error level
 * under the ConversationVM tag, labelled addIxleTia.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * The element is stored under whatever key the caller passes in.
 */
class AddIxleTiaErrorHandler(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ConversationVM", "addIxleTia: ", exception)
    }
}

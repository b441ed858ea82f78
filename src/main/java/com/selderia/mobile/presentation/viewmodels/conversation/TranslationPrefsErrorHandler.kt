/*
 * Logs uncaught coroutine exceptions from the translation-preferences load under the
 * ConversationVM tag. Coroutines use it as their handler only if it is given
 * CoroutineExceptionHandler.Key.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class TranslationPrefsErrorHandler(key: CoroutineContext.Key<*>) :
    AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Log.e("ConversationVM", "getUserTranslationPrefs: ", exception)
    }

}

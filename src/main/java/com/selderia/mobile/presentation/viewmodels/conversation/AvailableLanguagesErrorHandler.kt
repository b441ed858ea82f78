/*
 * Logs uncaught failures from loading the available languages under the ConversationVM tag. It is
 * installed in a coroutine context under whatever key the caller passes in.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class AvailableLanguagesErrorHandler(
    key: CoroutineContext.Key<CoroutineExceptionHandler>,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logging is the only effect. The exception is not rethrown, and no view model state is
        // changed here.
        Log.e(TAG, "getAvailableLanguages: CoroutineException", exception)
    }

    companion object {
        private const val TAG = "ConversationVM"
    }

}

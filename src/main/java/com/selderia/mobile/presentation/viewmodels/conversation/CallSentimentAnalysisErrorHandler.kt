/*
 * Logs failed sentiment-analysis requests. It registers under the standard
 * CoroutineExceptionHandler key, so coroutine scopes look it up automatically. Each log entry
 * carries the interaction id captured when the handler was built.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class CallSentimentAnalysisErrorHandler(
    private val interactionId: String,
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * Nothing is retried or updated, so callSentimentAnalysisFlow keeps whatever value it last
     * had.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(
            TAG,
            "getCallSentimentAnalysis: $interactionId", exception
        )
    }

    companion object {
        private const val TAG = "ConversationVM"
    }
}

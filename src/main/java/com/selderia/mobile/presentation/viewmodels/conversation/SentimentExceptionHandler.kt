/*
 * A context element acting as the CoroutineExceptionHandler for the sentiment analytics coroutine;
 * it holds the call type and both sentiments only to put them in the log.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.analytics.CallType
import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class SentimentExceptionHandler(
    private val callType: CallType,
    private val callerSentiment: String?,
    private val receiverSentiment: String?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // The failure is logged and not rethrown.
        Log.e("ConversationVM", "trackSentimentAnalysisViewed: $callType user: $callerSentiment client: $receiverSentiment", exception)
    }
}

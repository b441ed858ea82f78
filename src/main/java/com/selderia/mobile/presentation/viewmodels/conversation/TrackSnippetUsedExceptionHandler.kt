/*
 * Logs at error level any uncaught exception from a coroutine that has this handler in its
 * context, together with the snippet's string form.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import models.Snippet

class TrackSnippetUsedExceptionHandler(private val snippet: Snippet) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, e: Throwable) {
        Log.e("ConversationVM", "trackSnippetUsed: $snippet", e)
    }
}

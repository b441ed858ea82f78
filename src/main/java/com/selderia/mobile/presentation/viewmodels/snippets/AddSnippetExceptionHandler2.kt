/*
 * Coroutine exception handler for the addSnippet coroutine that only logs the failure under the
 * SnippetsViewModel tag, with its stack trace; the caller supplies the context key.
 */
package com.selderia.mobile.presentation.viewmodels.snippets

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * CoroutineExceptionHandler That Logs Errors Of The `addSnippet` Coroutine.
 */
class AddSnippetExceptionHandler2(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Log.e("SnippetsViewModel", "addSnippet: CoroutineExceptionHandler", exception)
    }
}

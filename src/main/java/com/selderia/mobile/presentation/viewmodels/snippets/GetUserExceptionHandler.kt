/*
 * Coroutine exception handler for the getUser coroutine that only logs the failure, with its stack
 * trace, under the SnippetsViewModel tag; the caller supplies the context key it registers under.
 */
package com.selderia.mobile.presentation.viewmodels.snippets

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * CoroutineExceptionHandler That Logs Errors Of The `getUser` Coroutine.
 */
class GetUserExceptionHandler(
    key: CoroutineContext.Key<*>
) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Log.e("SnippetsViewModel", "getUser: CoroutineExceptionHandler", exception)
    }
}

package com.selderia.mobile.presentation.viewmodels.snippets

import android.util.Log
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * CoroutineExceptionHandler Of The `getSnippets` Coroutine.
 *
 * Besides Logging, It Puts A Failure Into The UiState,
 * So The View Is Updated Through Its Subscription.
 */
class GetSnippetsExceptionHandler(
    private val model: SnippetsViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    /**
     * Registered under the standard CoroutineExceptionHandler key, so the coroutine machinery
     * finds it without a custom key.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        // Show A Generic (Non-Network) Failure.
        Log.e("SnippetsViewModel", "getSnippets: CoroutineExceptionHandler", exception)
        // The failure has no message id, so no error event is emitted here; only the UI state
        // changes.
        model.getUiState().value = UiResult.Failure(isNetworkError = false)
    }
}

package com.selderia.mobile.presentation.viewmodels.settings

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Custom exception handler for social channel linking operations
 *
 * @param viewModel Reference to the FacebookViewModel for context when logging errors
 */
class LinkingExceptionHandler(
    private val viewModel: FacebookViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Only logs; the failure is never rethrown and is not shown in the UI. The message names the
     * start-linking step and the Instagram flag.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(
            "FacebookVM",
            "trackStartLinkingEvent: isInstagram = ${viewModel.isInstagram}",
            exception
        )
    }
}

/*
 * A coroutine context element that acts as the CoroutineExceptionHandler for the coroutine
 * tracking a viewed message translation; it keeps the translation only so it can be logged.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import app.translation.Translation

internal class MessageTranslationExceptionHandler(
    private val messageTranslation: Translation,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // An uncaught exception is only logged with the translation and goes no further.
        Log.e("ConversationVM", "trackMessageTranslationViewed: $messageTranslation", exception)
    }
}

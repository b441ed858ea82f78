/*
 * Coroutine exception handler for transcription display that logs any uncaught exception at error
 * level, naming the interaction whose transcription was requested.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import app.interaction.Interaction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Stored under the standard CoroutineExceptionHandler key; the interaction is used only in the log
 * message.
 */
class TranscriptionErrorHandler(
    private val interaction: Interaction
) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("ConversationVM", "showTranscriptionForInteraction: $interaction", exception)
    }
}

/*
 * A coroutine context element used as the CoroutineExceptionHandler when a transcription is shown
 * for an interaction.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import app.interaction.Interaction
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

internal class TranscriptionExceptionHandler(
    private val interaction: Interaction,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // An uncaught failure is logged with the interaction and goes no further.
        Log.e("ConversationVM", "showTranscriptionForInteraction: $interaction", exception)
    }
}

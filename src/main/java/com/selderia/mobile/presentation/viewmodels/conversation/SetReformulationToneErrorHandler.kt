/*
 * Logs failures from saving a reformulation tone. It registers under the standard
 * CoroutineExceptionHandler key, so scopes pick it up automatically. The log includes the tone
 * that failed to save.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.persona.MessageTone

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SetReformulationToneErrorHandler(private val reformulateTone: MessageTone) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The tone appears through its toString. The user sees nothing and nothing is retried.
        Log.e(TAG, "setReformulationTone: $reformulateTone", exception)
    }

    companion object {
        private const val TAG = "MessageReformulationViewModel"
    }
}

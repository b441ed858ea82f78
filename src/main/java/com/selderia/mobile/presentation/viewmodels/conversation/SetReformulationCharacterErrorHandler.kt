/*
 * Logs failures from saving a reformulation character. It registers under the standard
 * CoroutineExceptionHandler key, so scopes pick it up automatically. The log includes the
 * character that failed to save.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.persona.MessageCharacter

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class SetReformulationCharacterErrorHandler(private val reformulateCharacter: MessageCharacter) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The character appears through its toString. The user sees nothing and nothing is
        // retried.
        Log.e(TAG, "setReformulationCharacter: $reformulateCharacter", exception)
    }

    companion object {
        private const val TAG = "MessageReformulationViewModel"
    }
}

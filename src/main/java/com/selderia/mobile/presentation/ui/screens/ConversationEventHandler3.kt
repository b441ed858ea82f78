/*
 * Handles a translation event by launching a coroutine in the view model's scope that runs
 * trackMessageTranslationContinuation for that translation. A MessageTranslationExceptionHandler
 * built from the same translation is attached to the coroutine's context.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.MessageTranslationExceptionHandler
import com.selderia.mobile.presentation.viewmodels.conversation.trackMessageTranslationContinuation
import kotlinx.coroutines.launch
import app.translation.Translation

internal class ConversationEventHandler3(private val viewModel: ConversationViewModel) : kotlin.Function1<Translation, kotlin.Unit> {
    override fun invoke(translation: Translation) {
        // A new handler is built on every call, so each launched coroutine gets a handler tied to
        // its own translation.
        val messageTranslationExceptionHandler = MessageTranslationExceptionHandler(translation)

        // Because the work runs in viewModelScope, it is cancelled when the view model is cleared,
        // and invoke returns without waiting for the work to finish.
        viewModel.viewModelScope.launch(messageTranslationExceptionHandler) {
            viewModel.trackMessageTranslationContinuation(translation)
        }
    }
}

/*
 * Adapts a MessageTone callback into a coroutine that runs setReformulationToneCoroutine in the
 * reformulation view model's scope.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.setReformulationToneCoroutine
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.SetReformulationToneErrorHandler
import kotlinx.coroutines.launch
import app.persona.MessageTone

class MessageActionRef(
    private val receiver: MessageReformulationViewModel,
) : (MessageTone) -> Unit {
    override fun invoke(tone: MessageTone) {
        // Each call launches its own coroutine, so quick tone changes are neither cancelled nor
        // ordered against each other here, and an element built from the same tone goes into each
        // launch context.
        receiver.viewModelScope.launch(
            SetReformulationToneErrorHandler(tone),
        ) {
            receiver.setReformulationToneCoroutine(tone)
        }
    }
}

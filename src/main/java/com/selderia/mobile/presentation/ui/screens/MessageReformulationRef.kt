/*
 * Adapts a MessageCharacter callback into a coroutine that runs setReformulationCharacterCoroutine
 * in the reformulation view model's scope.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.setReformulationCharacterCoroutine
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.conversation.MessageReformulationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.SetReformulationCharacterErrorHandler
import kotlinx.coroutines.launch
import app.persona.MessageCharacter

class MessageReformulationRef(
    private val receiver: MessageReformulationViewModel,
) : (MessageCharacter) -> Unit {
    override fun invoke(character: MessageCharacter) {
        // Each call launches a separate coroutine, so quick character changes are neither
        // cancelled nor ordered against each other here, and the element built from the same
        // character is added to that coroutine's context.
        receiver.viewModelScope.launch(
            SetReformulationCharacterErrorHandler(character),
        ) {
            receiver.setReformulationCharacterCoroutine(character)
        }
    }
}

/*
 * Saves the chosen reformulation character through the device settings repository, changing no
 * view model state.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.persona.MessageCharacter

suspend fun MessageReformulationViewModel.setReformulationCharacterCoroutine(reformulateCharacter: MessageCharacter) {
    deviceSettingsRepository.setReformulationCharacter(reformulateCharacter)
}

/*
 * Saves the chosen reformulation tone through the device settings repository, changing no view
 * model state.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.persona.MessageTone

suspend fun MessageReformulationViewModel.setReformulationToneCoroutine(reformulateTone: MessageTone) {
    deviceSettingsRepository.setReformulationTone(reformulateTone)
}

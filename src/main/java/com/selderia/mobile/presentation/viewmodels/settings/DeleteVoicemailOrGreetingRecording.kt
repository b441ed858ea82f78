/*
 * A use case that, when invoked, emits ExternalLinkEvent.NoAction through the given view model.
 */
package com.selderia.mobile.presentation.viewmodels.settings

class DeleteVoicemailOrGreetingRecording(private val model: PhoneChannelSettingsViewModel) {
    suspend operator fun invoke() {
        model.emitEvent(ExternalLinkEvent.NoAction)
    }
}

/*
 * Sends ExternalLinkEvent.Dismiss through the view model's mutableEventFlow each time this object
 * is invoked.
 */
package com.selderia.mobile.presentation.viewmodels.settings

private class DeleteVoicemailOrGreetingRecording2(private val viewModel: PhoneChannelSettingsViewModel) {
    suspend operator fun invoke() {
        viewModel.mutableEventFlow.send(ExternalLinkEvent.Dismiss)
    }
}

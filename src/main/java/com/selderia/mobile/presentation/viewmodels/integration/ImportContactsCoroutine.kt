/*
 * Runs the HubSpot contact import: it raises the loading flag and calls the repository import.
 * Both outcomes clear the flag; a Boolean result then picks the dialog state, and a failure goes
 * to handleRequestResult.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import com.selderia.mobile.presentation.ui.screens.integrations.hubspot.HubSpotState

class ImportContactsCoroutine(private val model: HubspotSettingsViewModel) {
	suspend fun run() {
		HubspotSettingsViewModel.loadingState(model).value = true
		val localHubspotRepository = HubspotSettingsViewModel.repository(model)
		val importCall = localHubspotRepository.importHubspotContacts()
		importCall.handle({ data ->
            HubspotSettingsViewModel.loadingState(model).value = false
            // The cast requires a Boolean success value; any other type throws ClassCastException.
            val isImported = data.value as Boolean
            if (isImported) {
                // A true result sets ConnectedState (succeeded) and false sets ErrorState (failed).
                model.setDialogState(HubSpotState.ConnectedState)
            } else {
                model.setDialogState(HubSpotState.ErrorState)
            }
        }, { failure -> HubspotSettingsViewModel.loadingState(model).value = false; HubspotSettingsViewModel.handleRequestResult(model, failure) })
	}
}

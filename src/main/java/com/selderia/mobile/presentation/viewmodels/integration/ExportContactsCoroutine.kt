/*
 * Runs the HubSpot contact export: it raises the loading flag and calls the repository export.
 * Both outcomes clear the flag; success then sets the dialog state and failure goes to
 * handleRequestResult.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import com.selderia.mobile.presentation.ui.screens.integrations.hubspot.HubSpotState

class ExportContactsCoroutine(private val model: HubspotSettingsViewModel) {
	suspend fun run() {
		HubspotSettingsViewModel.loadingState(model).value = true
		val localHubspotRepository = HubspotSettingsViewModel.repository(model)
		val exportCall = localHubspotRepository.exportYobiContactsToHubspotContact()
		exportCall.handle({ data ->
            HubspotSettingsViewModel.loadingState(model).value = false
            val isExported = data.value as Boolean
            if (isExported) {
                // A true result moves the dialog to LoadingState and false moves it to IdleState.
                model.setDialogState(HubSpotState.LoadingState)
            } else {
                model.setDialogState(HubSpotState.IdleState)
            }
        }, { failure ->
            HubspotSettingsViewModel.loadingState(model).value = false
            HubspotSettingsViewModel.handleRequestResult(model, failure)
        })
	}
}

/*
 * Forwards the stored failure's error body to the view model's emitErrorFromBody from a suspend
 * run method.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import com.selderia.mobile.data.network.Result

class FailureResourceCoroutine(private val model: HubspotSettingsViewModel, private val failureResource: Result.Failure) {
	suspend fun run() {
		val value = failureResource.errorBody
		HubspotSettingsViewModel.emitErrorFromBody(model, value)
	}
}

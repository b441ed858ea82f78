/*
 * Loads HubSpot attributes into the view model: it raises the loading flag and fetches them from
 * the repository. Each IntegrationAttribute is mapped to an AttributeItem, and only items whose
 * name matches a HubspotAttribute propertyName are kept; a failure clears the flag and goes to
 * handleRequestResult.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import android.util.Log
import app.integration.model.AttributeItem
import constants.HubspotAttribute
import models.IntegrationAttribute

class FetchAttributesCoroutine(private val model: HubspotSettingsViewModel) {
	suspend fun run() {
		HubspotSettingsViewModel.loadingState(model).value = true
		val localHubspotRepository = HubspotSettingsViewModel.repository(model)
		val attributesCall = localHubspotRepository.getHubspotAttributes()
		attributesCall.handle({ data ->
            HubspotSettingsViewModel.loadingState(model).value = false
            // Only attributes known to HubspotAttribute are kept
            HubspotSettingsViewModel.hubspotAttributes(model).value = (data.value as List<IntegrationAttribute>?)?.map { hubspotAttribute ->
                Log.d("myLog", "HubspotSettingsViewModel getHubspotAttributes $hubspotAttribute")
                // Example: names a and b, where only b matches a propertyName, store one item b; a
                // null list skips the mapping, and emptyList is stored instead.
                AttributeItem(name = hubspotAttribute.name, value = hubspotAttribute.value)
            }?.filter { item -> HubspotAttribute.values().any { it.propertyName == item.name } } ?: emptyList()
        }, { failure -> HubspotSettingsViewModel.loadingState(model).value = false; HubspotSettingsViewModel.handleRequestResult(model, failure) })
	}
}

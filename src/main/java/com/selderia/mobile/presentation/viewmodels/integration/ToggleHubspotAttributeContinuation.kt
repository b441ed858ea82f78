/*
 * Sends one HubSpot attribute change through the repository's safeApiCall, then brings the view
 * model's attribute list in line with the outcome. On success, the item the server returns
 * replaces the entry with the same attribute name at that entry's old position. On failure, the
 * toggle is set back to its earlier value and the failure goes to the view model's request
 * handler.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import app.integration.model.AttributeItem
import com.selderia.mobile.data.repositories.SetHubspotAttributeCoroutine

internal class ToggleHubspotAttributeContinuation(
    private val viewModel: HubspotSettingsViewModel,
    private val isChecked: Boolean,
    private val attributeName: String
) {
    suspend fun run() {
        val result = viewModel.integrationsRepository.safeApiCall {
            // A checked box is sent as "on" and an unchecked one as "off".
            SetHubspotAttributeCoroutine(viewModel.integrationsRepository, attributeName, if (isChecked) "on" else "off")()
        }
        result.handle(
            onSuccess = { resource ->
                val updatedItem = resource.value.results
                updatedItem?.let {
                    with(viewModel) {
                        val currentAttributes = hubspotAttributesState
                        // The state's value is replaced with a new list rather than changed in
                        // place.
                        val newList = currentAttributes.value.toMutableList()
                        val index = newList.indexOfFirst { item -> item.attributeName == updatedItem.name }
                        newList.removeAt(index)
                        // A null value from the server is stored as an empty string.
                        newList.add(index, AttributeItem(updatedItem.name, updatedItem.value ?: ""))
                        currentAttributes.value = newList
                    }
                }
            },
            onFailure = { failure ->
                with(viewModel) {
                    // Restore the previous state of the toggle
                    updateAttribute(attributeName, if (!isChecked) "on" else "off")
                    handleRequestResult(failure)
                }
            }
        )
    }
}

/** Turns one HubSpot attribute on or off (isChecked) and applies the item the server returns. */
internal suspend fun toggleHubspotAttribute(model: HubspotSettingsViewModel, isChecked: Boolean, attributeName: String) {
    ToggleHubspotAttributeContinuation(model, isChecked, attributeName).run()
}

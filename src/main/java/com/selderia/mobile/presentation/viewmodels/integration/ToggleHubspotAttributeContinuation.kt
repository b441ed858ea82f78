package com.selderia.mobile.presentation.viewmodels.integration

import models.AttributeItem

/**
 * Sends one HubSpot attribute toggle and applies the server's returned item to the view model's
 * attribute list.
 */
private class ToggleHubspotAttributeContinuation(
    private val viewModel: HubspotSettingsViewModel,
    private val isChecked: Boolean,
    private val attributeName: String
) {
    suspend fun run() {
        val result =
            viewModel.readRepository().setHubspotAttribute(attributeName, if (isChecked) "on" else "off")
        result.handle(
            success = { resource ->
                val updatedItem = resource.value?.results
                updatedItem?.let {
                    with(viewModel) {
                        val currentAttributes = readHubspotAttributes()
                        val newList = currentAttributes.value.toMutableList()
                        // Replacing at the same index keeps the order the list already has.
                        val index = newList.indexOfFirst { item -> item.name == updatedItem.name }
                        newList.removeAt(index)
                        newList.add(index, AttributeItem(updatedItem.name, updatedItem.value))
                        // A new list is assigned rather than edited in place, so the holder
                        // receives a new value.
                        currentAttributes.value = newList
                    }
                }
            },
            failure = { failure ->
                with(viewModel) {
                    // Restore the previous state of the toggle
                    updateAttribute(attributeName, if (!isChecked) "on" else "off")
                    handleRequestResult(failure)
                }
            }
        )
    }
}

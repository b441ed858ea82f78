/*
 * Applies a switch change to one HubSpot attribute, and can be passed directly as a (Boolean) ->
 * Unit callback.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel
import com.selderia.mobile.presentation.viewmodels.integration.toggleHubspotAttribute
import kotlinx.coroutines.launch
import app.integration.model.AttributeItem

/**
 * Handles HubSpot attribute toggle actions and updates settings.
 */
class AttributeToggleHandler(
    private val model: HubspotSettingsViewModel,
    private val integrationAttribute: AttributeItem
) : (Boolean) -> Unit {
    override fun invoke(toggleValue: Boolean) {
        val attributeName = integrationAttribute.attributeName
        // State is updated synchronously first, with true mapped to "on" and false to "off". The
        // launched call below then receives the raw Boolean.
        model.updateAttribute(attributeName, if (toggleValue) "on" else "off")
        model.viewModelScope.launch {
            toggleHubspotAttribute(model, toggleValue, attributeName)
        }
    }
}

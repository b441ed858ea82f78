/*
 * Adapts the HubSpot settings screen to its view model and to shared composables. The HubSpotState
 * companion properties give its states the screen's dialog names, so SucceededState is
 * ConnectedState and NoneState is DisconnectedState. The attribute extensions read keys and on/off
 * values. The settings actions build the existing action lambdas and invoke them at once, and the
 * checkbox and dialog body forward to the shared composables.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.integration.model.AttributeItem
import com.selderia.mobile.presentation.ui.composables.shared.LabeledCheckbox
import com.selderia.mobile.presentation.viewmodels.integration.HubspotSettingsViewModel
import integration.HubspotAttribute

/*
 * The names the HubSpot settings screen calls, joined to the members and composables that hold
 * them.
 */

/** The dialog states under the screen's names. */
typealias HubspotSettingsState = HubSpotState

/** The save failed. */
val HubSpotState.Companion.FailedState: HubSpotState get() = HubSpotState.ErrorState

/** The save is running. */
val HubSpotState.Companion.InProgressState: HubSpotState get() = HubSpotState.LoadingState

/** The save succeeded. */
val HubSpotState.Companion.SucceededState: HubSpotState get() = HubSpotState.ConnectedState

/** No dialog. */
val HubSpotState.Companion.NoneState: HubSpotState get() = HubSpotState.DisconnectedState

/** An attribute's name (its key in hubspot/toggle_attributes). */
internal val AttributeItem.key: String get() = attributeName

/** An attribute's value, "on" or "off". */
internal val AttributeItem.value: String get() = attributeValue

/**
 * HubspotAttribute's key is its value field as it stands.
 */
internal val HubspotAttribute.key: String get() = value

/** Applies a toggle of the named attribute locally and sends it. */
internal fun HubspotSettingsViewModel.updateAttribute(attributeName: String, isChecked: Boolean) {
    // isChecked sets both the stored value and the handler argument. For example,
    // updateAttribute("x", true) builds AttributeItem("x", "on") and calls the handler with true.
    AttributeToggleHandler(this, AttributeItem(attributeName, if (isChecked) "on" else "off"))(isChecked)
}

/** Imports the HubSpot contacts again. */
internal fun HubspotSettingsViewModel.resetSettings() = RefreshSettingsAction(this)()

/** Exports the contacts to HubSpot. */
internal fun HubspotSettingsViewModel.saveSettings() = SyncSettingsAction(this)()

/**
 * Renames label, checked and onCheckedChange to text, isChecked and onToggle. Those names select
 * the shared LabeledCheckbox, so this function does not call itself.
 */
@Composable
internal fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) = LabeledCheckbox(modifier = modifier, text = label, isChecked = checked, onToggle = onCheckedChange)

/** The icon-and-text body of the HubSpot info dialog. */
@Composable
internal fun DialogContent(
    modifier: Modifier,
    imageVector: ImageVector,
    text: String,
) = HubspotIconLabel(modifier, imageVector, text)()

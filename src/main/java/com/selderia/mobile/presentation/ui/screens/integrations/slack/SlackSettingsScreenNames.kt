/*
 * Adapts the Slack settings screen to SlackSettingsViewModel. Getters expose the view model's
 * selected channel and parameter list, and the AttributeItem extensions give names and upper-cased
 * values. LabeledCheckbox forwards to the shared checkbox under the screen's argument names.
 */
package com.selderia.mobile.presentation.ui.screens.integrations.slack

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.integration.model.AttributeItem
import app.integration.model.SlackChannelDto
import com.selderia.mobile.presentation.ui.composables.shared.LabeledCheckbox
import com.selderia.mobile.presentation.viewmodels.integration.SlackSettingsViewModel

/*
 * The names the Slack settings screen calls, joined to the members and composables that hold them.
 */

internal fun SlackSettingsViewModel.getSelectedSlackChannel(): MutableState<SlackChannelDto?> = selectedSlackChannel

/**
 * Returns the view model's own SnapshotStateList, so the screen recomposes when the view model
 * adds, removes or changes items.
 */
internal fun SlackSettingsViewModel.getSlackParametersState(): SnapshotStateList<AttributeItem> = slackParametersState

/** A parameter's name (its key in slack/parameters). */
internal val AttributeItem.key: String get() = attributeName

/** A parameter's value as the screen compares it, "ON" or "OFF" (the server and the view model keep "on" or "off"). */
internal val AttributeItem.value: String get() = attributeValue.uppercase()

/**
 * The named arguments text, isChecked and onToggle select the shared LabeledCheckbox, so this
 * overload does not call itself.
 */
@Composable
internal fun LabeledCheckbox(
    modifier: Modifier = Modifier,
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
) = LabeledCheckbox(modifier = modifier, text = label, isChecked = checked, onToggle = onCheckedChange)

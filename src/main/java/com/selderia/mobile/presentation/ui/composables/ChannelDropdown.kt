/*
 * Draws a channel picker as a read-only outlined field with a drop-down menu under it. The open
 * state belongs to the caller: expanded is passed in, a click on the field calls onToggle, and a
 * dismiss of the menu calls onDismiss. The caller therefore has to flip expanded itself. Picking
 * an item reports the raw channel value, while the text of each item comes from the parallel
 * labels list.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A read-only field showing the chosen channel, with a menu of [channels] (shown as
 * [channelLabels], same order) that opens on [onToggle] and closes on [onDismiss] or a pick.
 */
@Composable
fun ChannelDropdown(
    modifier: Modifier = Modifier,
    selectedChannel: String,
    label: String,
    expanded: Boolean,
    onChannelSelected: (String) -> Unit,
    channels: List<String>,
    onToggle: () -> Unit,
    onDismiss: () -> Unit,
    channelLabels: List<String> = channels,
) {
    Box(modifier = modifier) {
        // The field is disabled as well as read-only, so it does not take focus or open the
        // keyboard. Clicks reach onToggle through the clickable modifier instead.
        OutlinedTextField(
            value = selectedChannel,
            onValueChange = {},
            readOnly = true,
            enabled = false,
            label = { Text(label) },
            trailingIcon = {
                Icon(
                    imageVector = if (expanded) Icons.Filled.ArrowDropUp else Icons.Filled.ArrowDropDown,
                    contentDescription = null,
                )
            },
            modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle),
        )
        // An item click calls only onChannelSelected; whether the menu then closes depends on the
        // caller updating expanded.
        DropdownMenu(expanded = expanded, onDismissRequest = onDismiss) {
            channels.forEachIndexed { index, channel ->
                DropdownMenuItem(onClick = { onChannelSelected(channel) }) {
                    // A label list shorter than channels falls back to the channel value itself.
                    // For example, channels [a, b, c] with labels [A, B] show A, B and c.
                    Text(text = channelLabels.getOrElse(index) { channel })
                }
            }
        }
    }
}

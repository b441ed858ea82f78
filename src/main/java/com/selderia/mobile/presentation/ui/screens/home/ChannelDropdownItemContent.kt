/*
 * Draws one channel entry inside a dropdown menu row as caption-styled text of the channel's
 * channelValue.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.model.ChannelDto

// Content of a DropdownMenuItem showing the channel's value
class ChannelDropdownItemContent(private val channel: ChannelDto) {
    @Composable
    operator fun invoke(dropdownMenuItemScope: RowScope) {
        // Style comes from the current MaterialTheme, so it follows whatever typography the
        // surrounding theme supplies.
        Text(
            text = channel.channelValue,
            style = MaterialTheme.typography.caption,
        )
    }
}

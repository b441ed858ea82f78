/*
 * Renders one dropdown row per channel in channelsList, in list order, inside the caller's menu
 * column. Each row shows the channel's type icon and its value, and it is tinted when it is the
 * current channel. Tapping a row reports the channel through onChannelSelected and then sets the
 * shared showAChannelsList state to false, which is how the enclosing menu learns to close.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selderia.mobile.utils.channelIcon
import app.model.ChannelType
import app.model.UserChannel

class ChannelDropdownMenuContent(
    private val channelsList: List<UserChannel>,
    private val currentChannel: UserChannel,
    private val onChannelSelected: (UserChannel) -> Unit,
    private val showAChannelsList: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.invoke() {
        // An empty channelsList produces no rows. The index is used only to read the row's text.
        channelsList.forEachIndexed { index, channel ->
            DropdownMenuItem(
                onClick = {
                    Log.d("AddContactScreen", "select: ")
                    onChannelSelected(channel)
                    showAChannelsList.value = false
                },
                modifier = Modifier
                    .background(
                        if (channel == currentChannel) MaterialTheme.colors.primary.copy(
                            alpha = 0.05f
                        ) else MaterialTheme.colors.surface
                    )
            ) {
                Icon(
                    ChannelType.fromValue(channel.channelType).channelIcon(true), "", Modifier.size(24.dp).align(Alignment.CenterVertically), tint = Color.Unspecified
                )
                Spacer(Modifier.width(10.dp))
                Text(
                    text = channelsList[index].channelValue,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = MaterialTheme.typography.body1
                )
            }
        }
    }
}

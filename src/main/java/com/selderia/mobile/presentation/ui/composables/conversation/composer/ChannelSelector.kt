/*
 * Renders a modal bottom sheet that lists the given channels as selectable rows and reports a
 * tapped channel through onChannelSelected. The list is walked twice: first phone-type channels,
 * titled with a formatted number, then a divider, then every other channel, titled by its name
 * with an icon chosen from its type. Within each group the rows keep channelsList order. A row is
 * marked selected when its channelId equals currentChannel's.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import com.selderia.mobile.utils.formatPhoneNumber
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selderia.mobile.R
import com.selderia.mobile.presentation.ui.composables.fundamental.bottomsheet.ModalBottomSheet
import com.selderia.mobile.presentation.ui.theme.Gray
import app.model.ChannelType
import app.model.UserChannel

@Composable
fun showChannelSelector(
    modifier: Modifier = Modifier,
    channelsList: List<UserChannel>,
    onChannelSelected: (UserChannel) -> Unit,
    currentChannel: UserChannel?,
) {
    // Both passes and the divider sit in one column spaced 16dp apart, so the divider is drawn
    // even when one of the groups is empty.
    ModalBottomSheet(modifier) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // ------------ Phone list ----------------
            channelsList.forEach { channel ->
                if (channel.channelType == ChannelType.PHONE.value) {
                    // The title comes from formatPhoneNumber with the fixed "US" argument, and
                    // isSelected is false for every row when currentChannel is null.
                    OptionRow(
                        title = formatPhoneNumber(channel.channelValue, "US"),
                        icon = painterResource(R.drawable.phone_icon_channel),
                        contentDesc = null,
                        onClick = {
                            onChannelSelected(channel)
                        },
                        isSelected = currentChannel?.channelId == channel.channelId
                    )
                }
            }

            Divider(color = Gray, thickness = 1.dp)

            // ------------ Social media list ----------------
            channelsList.forEach { channel ->
                if (channel.channelType != ChannelType.PHONE.value) {
                    // Any channel whose type is not the phone value lands here, including types
                    // the when below does not name.
                    OptionRow(
                        title = channel.channelName,
                        icon = painterResource(
                            when (channel.channelType) {
                                ChannelType.FACEBOOK.value -> {
                                    R.drawable.facebook_icon_channel
                                }
                                ChannelType.INSTAGRAM.value -> {
                                    R.drawable.ig_icon_channel
                                }
                                ChannelType.TWITTER.value -> {
                                    R.drawable.tw_icon_channel
                                }
                                else -> {
                                    // Types other than Facebook, Instagram and Twitter fall back
                                    // to the phone icon, so an unrecognised type still renders a
                                    // row.
                                    R.drawable.phone_icon_channel
                                }
                            }
                        ),
                        contentDesc = null,
                        onClick = {
                            onChannelSelected(channel)
                        },
                        isSelected = currentChannel?.channelId == channel.channelId
                    )
                }
            }
        }
    }
}

/*
 * Renders the conversation screen's top app bar from contact details, the selected channel and the
 * channel list, and reports every user action through callbacks instead of changing data itself.
 * Two remembered flags drive the popups: one for the overflow options menu and one for the channel
 * menu, each reset when an item is chosen or the menu is dismissed. The title and the channel
 * label fall back from contact and channel data to the initial values passed in, so the bar can
 * render before a contact or channel is loaded. Choosing a channel only calls onChannelSelected,
 * so the caller must pass the new currentChannel back before the label and call button change.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.selderia.mobile.utils.isValidPhoneNumber
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Call
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.model.UserChannel
import app.model.ChannelType
import com.selderia.mobile.utils.channelIcon
import contact.dto.BlockedStatus
import contact.dto.ContactDetails

/**
 * Top bar of the conversation screen: back button, contact button, the
 * conversation title with the current channel selector, and the call and
 * contact/options actions.
 *
 * @param navHostController Navigation controller used by the options menu.
 * @param initialDisplayName Optional title shown when the contact has no display name.
 * @param type Optional type of conversation; "contacts" hides the options menu.
 */
@Composable
fun ConversationScreen(
    onBackPressed: () -> Unit,
    openContact: () -> Unit,
    onCallClicked: () -> Unit,
    navHostController: NavHostController,
    contact: ContactDetails? = null,
    initialChannelValue: String? = null,
    currentChannel: UserChannel?,
    channelsList: List<UserChannel>,
    onChannelSelected: (channel: UserChannel) -> Unit,
    initialChannelType: String? = null,
    initialChannelName: String? = null,
    initialDisplayName: String? = null,
    type: String?,
    blockedStatus: BlockedStatus
) {
    // Controls the overflow options menu; it starts closed when this composable first enters
    // composition and survives recomposition through remember.
    var expanded by remember { mutableStateOf(false) }
    // Holds the channel-menu flag as a State object read through .value instead of a delegate; the
    // label's click handler, the menu's dismiss handler and each menu item's handler share it.
    var showAChannelsList = remember { mutableStateOf(false) }

    // Calling is offered only on a phone channel; with no channel selected, the raw initial value
    // is checked instead, with "US" passed as the region.
    val canCall = if (currentChannel != null) {
        // When a channel is selected, its type alone decides, so a selected non-phone channel
        // hides the call button even when initialChannelValue holds a valid number.
        currentChannel.channelType == ChannelType.PHONE.value
    } else {
        initialChannelValue != null && isValidPhoneNumber(initialChannelValue, "US")
    }
    val backgroundColor = MaterialTheme.colors.surface
    TopAppBar(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = backgroundColor
    ) {
        IconButton(onClick = { onBackPressed() }) {
            Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
        }
        IconButton(
            onClick = openContact,
            modifier = Modifier.padding(start = 4.dp)
        ) {
            // The contact button and the title text both call openContact, so tapping either one
            // opens the same view.
            Icon(imageVector = Icons.Default.AccountCircle, contentDescription = contact?.preferredName)
        }
        // weight(1f) gives the title column whatever width the fixed-size buttons leave, which
        // pushes the action row to the far end of the bar.
        Column(
            modifier = Modifier
                .padding(start = 7.dp)
                .fillMaxWidth()
                .weight(1f)
        ) {
            // The title falls back in this order: preferred name, then initialDisplayName, then
            // the raw channel value, then an empty string; with no contact and no display name, an
            // initialChannelValue of "+15551234567" is shown as is.
            Text(
                text = contact?.preferredName ?: initialDisplayName ?: initialChannelValue ?: "",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { openContact() },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.h2
            )
            // With an empty channel list, neither the selector row nor its menu is composed, so
            // only the title shows.
            if (channelsList.isNotEmpty()) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    Box(
                        modifier = Modifier
                            .padding(vertical = 5.dp)
                            .clickable { showAChannelsList.value = true },
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Falls back to the default drawable when no channel is selected
                            Icon(
                                painter = currentChannel?.let {
                                    // The vector comes from the selected channel's type through
                                    // ChannelType.fromValue, and rememberVectorPainter keeps the
                                    // painter across recompositions.
                                    rememberVectorPainter(ChannelType.fromValue(it.channelType).channelIcon(true))
                                } ?: painterResource(2131231086),
                                contentDescription = "add",
                                modifier = Modifier.size(12.dp),
                                tint = Color.Unspecified
                            )
                            Spacer(modifier = Modifier.width(10.dp))
                            Text(
                                text = if (currentChannel?.channelType == ChannelType.PHONE.value) {
                                    // This branch runs only when currentChannel is non-null,
                                    // because a null channel makes the comparison above false;
                                    // phone channels show their number, and other channels show
                                    // their name.
                                    currentChannel.channelValue
                                } else {
                                    currentChannel?.channelName ?: stringResource(2131886770)
                                },
                                color = MaterialTheme.colors.onSurface,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.overline
                            )
                        }
                    }
                    /**
                     * Menu listing the available communication channels.
                     * Allows the user to switch between channels.
                     */
                    DropdownMenu(
                        expanded = showAChannelsList.value,
                        onDismissRequest = { showAChannelsList.value = false },
                        modifier = Modifier
                            .background(MaterialTheme.colors.surface)
                            .padding(horizontal = 20.dp)
                    ) {
                        // Each item reports its channel and then closes the menu; an item without
                        // a name is labelled with its channel value.
                        channelsList.forEach { channel ->
                            DropdownMenuItem(onClick = {
                                onChannelSelected(channel)
                                showAChannelsList.value = false
                            }) {
                                Text(text = channel.channelName ?: channel.channelValue)
                            }
                        }
                    }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // canCall is recomputed on every composition, so the call button appears or disappears
            // as currentChannel changes.
            if (canCall) {
                IconButton(onClick = { onCallClicked() }) {
                    Icon(imageVector = Icons.Default.Call, contentDescription = null)
                }
            }
            /**
             * A saved contact gets a button that opens it; otherwise an
             * options menu is shown for unblocked, non-contacts conversations.
             */
            if (contact?.contactId != null) {
                IconButton(onClick = { openContact() }) {
                    Icon(imageVector = Icons.Default.AccountCircle, contentDescription = null)
                }
            } else if (type != "contacts" && blockedStatus == BlockedStatus.UNBLOCKED) {
                // Tapping sets the remembered flag that the DropdownMenu below reads; the menu is
                // placed in the same Row as this button.
                IconButton(onClick = { expanded = true }) {
                    Icon(imageVector = Icons.Default.MoreVert, contentDescription = null)
                }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false }
                ) {
                    // The three initial values are turned into Strings by string templates before
                    // they are passed, and the value returned by ConversationMenuContent is
                    // invoked at once inside run to produce the menu items.
                    ConversationMenuContent(navHostController, "$initialChannelValue", "$initialChannelType", "$initialChannelName").run { invoke() }
                }
            }
        }
    }
}

/*
 * Draws a scrollable list of contacts, each with a checkbox, and below it one checkbox per channel
 * when the contact carries more than one channel flag. Every checkbox is controlled: its ticked
 * state is read from the given SelectableContact, and taps are only reported through the
 * callbacks. The list changes on screen only when the caller updates it and recomposes. Taps on
 * any contact whose blocked status is not UNBLOCKED skip the select and unselect callbacks and
 * call onBlockedContactSelected instead.
 */
package com.selderia.mobile.presentation.ui.composables.contacts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selderia.mobile.presentation.ui.composables.items.ContactRow
import com.selderia.mobile.presentation.viewmodels.conversation.SelectableContact
import contact.dto.BlockedStatus

/**
 * Channel callbacks receive the contact, the channel string and its position in contact.channels,
 * so the caller can update the matching entry of isSelectedChannels.
 */
@Composable
fun ContactList(
    modifier: Modifier = Modifier,
    selectableContactList: List<SelectableContact>,
    onSelectContact: (SelectableContact) -> Unit,
    onUnselectContact: (SelectableContact) -> Unit,
    onSelectChannel: (SelectableContact, String, Int) -> Unit,
    onUnselectChannel: (SelectableContact, String, Int) -> Unit,
    onBlockedContactSelected: () -> Unit
) {
    LazyColumn(
        modifier = modifier.padding(horizontal = 8.dp),
        contentPadding = PaddingValues(top = 16.dp)
    ) {
        // Emits one entry per SelectableContact in list order; no key is supplied, so entries are
        // tracked by position.
        items(selectableContactList) { selectableContact ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The ticked state comes from isSelected through the selected extension, so a
                    // tap has no visible effect until the caller changes that flag.
                    Checkbox(
                        checked = selectableContact.selected,
                        onCheckedChange = {
                            if (selectableContact.contact.blockedStatus == BlockedStatus.UNBLOCKED) {
                                // The lambda argument is the requested new state: tapping an
                                // unticked box passes true and calls onSelectContact, while
                                // tapping a ticked box passes false and calls onUnselectContact.
                                if (it.not()) {
                                    onUnselectContact(selectableContact)
                                } else {
                                    onSelectContact(selectableContact)
                                }
                            } else {
                                // For a blocked contact neither selection callback runs, so the
                                // box keeps its current state.
                                onBlockedContactSelected()
                            }
                        },
                        colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.primary)
                    )
                    ContactRow(contact = selectableContact.contact)
                }
                // Channel checkboxes are only shown when the contact has more than one channel
                if (selectableContact.isSelectedChannels.size > 1) {
                    Column(
                        modifier = Modifier
                            .padding(start = 64.dp, top = 10.dp)
                    ) {
                        // Each channel is paired with isSelectedChannels at the same index, so the
                        // two lists are read in parallel. When channels is null the safe call
                        // draws no rows, even if the section is shown.
                        selectableContact.contact.channels?.forEachIndexed { index, channel ->
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(bottom = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The index passed to the callbacks is the channel's position in
                                // contact.channels. For example, the second channel reports index
                                // 1.
                                Checkbox(
                                    checked = selectableContact.isSelectedChannels[index],
                                    onCheckedChange = {
                                        if (selectableContact.contact.blockedStatus == BlockedStatus.UNBLOCKED) {
                                            if (it.not()) {
                                                onUnselectChannel(
                                                    selectableContact,
                                                    channel,
                                                    index
                                                )
                                            } else {
                                                onSelectChannel(
                                                    selectableContact,
                                                    channel,
                                                    index
                                                )
                                            }
                                        } else {
                                            // Channel taps follow the same rule as the contact
                                            // checkbox: a blocked contact reports
                                            // onBlockedContactSelected, and its channel selection
                                            // stays unchanged.
                                            onBlockedContactSelected()
                                        }
                                    },
                                    modifier = Modifier,
                                    colors = CheckboxDefaults.colors(checkedColor = MaterialTheme.colors.primary)
                                )

                                // Puts a fixed 24dp gap between the channel checkbox and its
                                // label.
                                Spacer(modifier = Modifier.width(24.dp))

                                Text(
                                    text = channel,
                                    style = MaterialTheme.typography.body2
                                )
                            }
                        }
                    }
                }
                // Each entry ends with a 1dp separator, inset 48dp from the start edge and placed
                // 6dp below the entry's content.
                Divider(
                    modifier = Modifier.padding(top = 6.dp),
                    color = Color(0xFFEBEBEC),
                    thickness = 1.dp,
                    startIndent = 48.dp
                )
            }
        }
    }
}

/** Whether the contact is ticked in the list. */
private val SelectableContact.selected: Boolean get() = isSelected

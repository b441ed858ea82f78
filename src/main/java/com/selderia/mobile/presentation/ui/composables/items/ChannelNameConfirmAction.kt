/*
 * Confirms the channel-name dialog: the edited name goes to the setter before updateUserChannel is
 * called, and only then is the dialog closed.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState

class ChannelNameConfirmAction(
    private val setChannelNameCurrentChannel: (String) -> Unit,
    private val dialogChannelName: MutableState<String>,
    private val updateUserChannel: () -> Unit,
    private val openDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setChannelNameCurrentChannel(dialogChannelName.value)
        updateUserChannel()
        openDialog.value = false
    }
}

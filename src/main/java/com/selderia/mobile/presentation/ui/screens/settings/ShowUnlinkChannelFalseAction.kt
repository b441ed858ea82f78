/*
 * Callback that sets the shared unlink-channel flag to false on every call.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.MutableState

class ShowUnlinkChannelFalseAction(private val showUnlinkChannel: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showUnlinkChannel.value = false
    }
}

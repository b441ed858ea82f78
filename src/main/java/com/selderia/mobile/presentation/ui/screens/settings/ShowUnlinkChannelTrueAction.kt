/*
 * Callback that sets the shared unlink-channel flag to true on every call.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.runtime.MutableState

class ShowUnlinkChannelTrueAction(private val showUnlinkChannel: MutableState<Boolean>) : Function0<Unit> {
    override fun invoke() {
        showUnlinkChannel.value = true
    }
}

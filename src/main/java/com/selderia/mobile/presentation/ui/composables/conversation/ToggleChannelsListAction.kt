/*
 * Flips the shared channels-list visibility on each call, so false becomes true and true becomes
 * false.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.runtime.MutableState

class ToggleChannelsListAction(private val showAChannelsList: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showAChannelsList.value = !showAChannelsList.value
    }
}

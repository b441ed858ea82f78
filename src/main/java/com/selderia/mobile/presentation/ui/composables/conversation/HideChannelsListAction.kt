/*
 * Hides the channels list by setting the shared visibility state to false on every call.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.runtime.MutableState

class HideChannelsListAction(private val showAChannelsList: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showAChannelsList.value = false
    }
}

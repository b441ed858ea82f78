/*
 * Acts as a text-change callback that copies each new string unfiltered into the shared
 * dialog-name state.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState

class ChannelNameChangeHandler(
    private val dialogChannelName: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        dialogChannelName.value = it
    }
}

/*
 * Handles the forwarding switch in the dialog. Each call flips the draft flag rather than copying
 * the value it receives, empties the draft number whenever the flag ends up off, and clears
 * submissionError.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState

internal class ForwardingToggleHandler(
    private val dialogCallForwardingActive: MutableState<Boolean>,
    private val dialogForwardNumber: MutableState<String>,
    private val submissionError: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        dialogCallForwardingActive.value = !dialogCallForwardingActive.value
        if (!dialogCallForwardingActive.value) dialogForwardNumber.value = ""//Clean up number
        submissionError.value = false
    }
}

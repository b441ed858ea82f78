/*
 * Confirms the call-forwarding dialog by passing the draft flag and number to the caller's setters
 * and running forwardSubmissionCheck. The dialog closes only if submissionError is false
 * afterwards.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState

class ForwardConfirmAction(
    private val setForwardingActive: (Boolean) -> Unit,
    private val dialogCallForwardingActive: MutableState<Boolean>,
    private val setForwardNumberCurrentChannel: (String) -> Unit,
    private val dialogForwardNumber: MutableState<String>,
    private val forwardSubmissionCheck: () -> Unit,
    private val submissionError: MutableState<Boolean>,
    private val openDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        setForwardingActive(dialogCallForwardingActive.value)
        setForwardNumberCurrentChannel(dialogForwardNumber.value)
        forwardSubmissionCheck()
        // The check runs first so that this test reads the flag it leaves behind; if the flag is
        // true, the dialog stays open.
        if (!submissionError.value) {
            openDialog.value = false
        }
    }
}

/*
 * Filters edits to the forward-number field and clears the submission error on each edit.
 */
package com.selderia.mobile.presentation.ui.composables.items

import androidx.compose.runtime.MutableState

class ForwardNumberChangeHandler(
    private val dialogForwardNumber: MutableState<String>,
    private val submissionError: MutableState<Boolean>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // Input longer than 10 characters is ignored
        if (it.length <= 10) {
            dialogForwardNumber.value = it
        }
        // Runs even when the input is rejected, so any edit attempt hides the error.
        submissionError.value = false
    }
}

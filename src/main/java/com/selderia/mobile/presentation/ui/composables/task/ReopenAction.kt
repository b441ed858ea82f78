/*
 * Reopen click handler that clears isDone first, so the state reads not-done, then calls
 * onOpenClicked.
 */
package com.selderia.mobile.presentation.ui.composables.task

import androidx.compose.runtime.MutableState

internal class ReopenAction(
    private val onOpenClicked: () -> Unit,
    private val isDone: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isDone.value = false
        onOpenClicked()
    }
}

/*
 * Dismiss handler that hides the dropdown menu by clearing the shared expanded flag it was given.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

import androidx.compose.runtime.MutableState

class CollapseMenuAction(
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

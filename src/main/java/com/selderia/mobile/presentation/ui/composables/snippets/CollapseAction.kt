/*
 * Closes a dropdown by setting its shared expanded state to false when invoked.
 */
package com.selderia.mobile.presentation.ui.composables.snippets

import androidx.compose.runtime.MutableState

class CollapseAction(private val expanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

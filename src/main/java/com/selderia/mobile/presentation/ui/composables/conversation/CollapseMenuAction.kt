/*
 * Closes a menu by setting the shared expanded state to false when called as a function.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.runtime.MutableState

class CollapseMenuAction(private val expanded: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        expanded.value = false
    }
}

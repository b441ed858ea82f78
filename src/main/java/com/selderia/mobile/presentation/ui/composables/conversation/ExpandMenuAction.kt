/*
 * Opens a menu by setting the shared expanded state to true whenever it is invoked.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import androidx.compose.runtime.MutableState

class ExpandMenuAction(private val expanded: MutableState<Boolean>): () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}

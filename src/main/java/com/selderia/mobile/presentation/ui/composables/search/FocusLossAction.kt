package com.selderia.mobile.presentation.ui.composables.search

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

private class FocusLossAction(
    private val focusManager: FocusManager,
) : (KeyboardActionScope) -> Unit {
    /**
     * Ignores the scope; passing false lets focus be cleared normally rather than forced.
     */
    override fun invoke(scope: KeyboardActionScope) {
        // Drops focus from the search field when the keyboard action fires
        focusManager.clearFocus(false)
    }
}

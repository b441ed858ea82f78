package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState

// Adapts the search bar focus callback to the screen's focused-state flag.
class SearchFocusSetter(
    private val isSearchedFocused: MutableState<Boolean>,
) : (Boolean) -> Unit {
    /**
     * Stores the focus value as state, so readers recompose when it changes.
     */
    override fun invoke(value: Boolean) {
        isSearchedFocused.value = value
    }
}

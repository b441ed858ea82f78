/*
 * Writes each focus change into the given mutable state, so composables reading it recompose.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.runtime.MutableState

class SearchFocusChangeHandler(private val isSearchedFocused: MutableState<Boolean>) :
    (Boolean) -> Unit {
    override fun invoke(focused: Boolean) {
        isSearchedFocused.value = focused
    }
}

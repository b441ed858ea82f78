/*
 * Forwards focus changes of the search field into isSearchedFocused, replacing the previous flag.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

import androidx.compose.runtime.MutableState

class SearchFocusChange(
    private val isSearchedFocused: MutableState<Boolean>,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        isSearchedFocused.value = it
    }
}

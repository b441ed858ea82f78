/*
 * Maps a chosen search type to its position in the tab list and stores that position in the shared
 * tab index state.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState
import search.SearchType

class SearchTabSelector(private val searchTypes: List<SearchType>, private val tabIndex: MutableState<Int>) : Function1<SearchType, Unit> {
    override fun invoke(it: SearchType) {
        searchTypes.indexOf(it)
            .also { selectedIndex ->
                if (selectedIndex > -1) {
                    tabIndex.value = selectedIndex
                }
            }
    }
}

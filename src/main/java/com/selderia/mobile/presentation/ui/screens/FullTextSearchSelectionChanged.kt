/*
 * Callback object that takes an IntSize and stores it in the view model's searchQuery state. It
 * can be passed wherever an (IntSize) -> Unit function is expected.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.unit.IntSize
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

class FullTextSearchSelectionChanged(
    private val fullTextSearchViewModel: FullTextSearchViewModel,
) :
    (IntSize) -> Unit {
    override fun invoke(value: IntSize) {
        fullTextSearchViewModel.searchQuery.value = value
    }

}

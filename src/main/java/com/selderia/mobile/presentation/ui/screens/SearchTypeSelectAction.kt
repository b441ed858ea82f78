/*
 * A no-argument callback bound to one SearchType; each call adds that fixed type to the full-text
 * search view model.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel
import search.SearchType

internal class SearchTypeSelectAction(
    private val fullTextSearchViewModel: FullTextSearchViewModel,
    private val type: SearchType,
) : () -> Unit {
    override fun invoke() {
        fullTextSearchViewModel.addSearchType(type)
    }

}

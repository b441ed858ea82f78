/*
 * Wraps the search view model in a no-argument callback, so invoking it starts a search.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

internal class FullTextSearchAction(
    private val fullTextSearchViewModel: FullTextSearchViewModel
) : Function0<Unit> {
    
    override fun invoke() {
        fullTextSearchViewModel.search()
    }
}

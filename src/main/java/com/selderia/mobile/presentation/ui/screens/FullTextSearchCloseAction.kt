/*
 * No-argument action that asks the full-text search view model to refresh, always passing false as
 * its flag.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

class FullTextSearchCloseAction(private val fullTextSearchViewModel: FullTextSearchViewModel) : Function0<Unit> {
    override fun invoke() {
        fullTextSearchViewModel.refresh(false)
    }

}

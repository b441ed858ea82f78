/*
 * Click callback that runs the full-text search view model's search on each invocation.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

internal class FullTextSearchClickAction(
    private val fullTextSearchViewModel: FullTextSearchViewModel
) : () -> Unit {
    override fun invoke() {
        fullTextSearchViewModel.search()
    }
}

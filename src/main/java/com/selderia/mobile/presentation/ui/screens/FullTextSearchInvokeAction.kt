/*
 * Packages the view model's search call as a no-argument callback, so a click handler can start a
 * full-text search.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

internal class FullTextSearchInvokeAction(
    private val fullTextSearchViewModel: FullTextSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        fullTextSearchViewModel.search()
    }
}

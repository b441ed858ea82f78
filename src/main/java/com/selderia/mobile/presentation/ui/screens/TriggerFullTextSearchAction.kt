/*
 * Lets SearchButtonItem pass a search trigger as onClick. invoke takes no arguments, so the search
 * relies entirely on what the view model already holds.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

/** Calls [FullTextSearchViewModel.search]. */
class TriggerFullTextSearchAction(private val fullTextSearchViewModel: FullTextSearchViewModel) :
    () -> Unit {
    override fun invoke() = fullTextSearchViewModel.search()
}

/*
 * Shows a label holding the search query's current text, which is read from the view model each
 * time this runs.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

@Composable
fun FullTextSearchResultsItem(fullTextSearchViewModel: FullTextSearchViewModel) {
    val queryState = fullTextSearchViewModel.searchQuery.value.text

    SearchQueryLabel(
        query = queryState,
    )
}

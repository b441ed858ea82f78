package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

/** Lazy list item showing the text of the current search query. */
fun SearchResultsItemContent2(
    fullTextSearchViewModel: FullTextSearchViewModel,
): @Composable LazyItemScope.() -> Unit = {
    // Only the text part of the current query is shown, not the rest of the query value.
    SearchQueryLabel(
        fullTextSearchViewModel.searchQuery.value.text,
    )
}

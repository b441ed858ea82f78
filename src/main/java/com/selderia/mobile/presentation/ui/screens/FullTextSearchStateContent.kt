package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

/**
 * Composable function to display the content which represents the query for searching.
 */
internal class FullTextSearchStateContent(
    private val fullTextSearchViewModel: FullTextSearchViewModel,
) {
    /**
     * Reads the query text during composition, so the label follows query changes.
     */
    @Composable
    operator fun LazyItemScope.invoke() = SearchQueryLabel(
        query = fullTextSearchViewModel.searchQuery.value.text,
    )
}

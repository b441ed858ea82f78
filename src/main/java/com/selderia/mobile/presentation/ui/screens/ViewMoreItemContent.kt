/*
 * Lazy list item that shows a view-more button for interaction search results, labelled with the
 * result count and typed as INTERACTIONS.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.search.ViewMoreButton
import search.SearchType
import app.search.InteractionsSearchResult

@Composable
fun LazyItemScope.ViewMoreItemContent(
    it: InteractionsSearchResult,
    onViewMoreClicked: () -> Unit,
) {
    // The click handler is passed through unchanged, and count is the only value read from the
    // search result.
    ViewMoreButton(
        resultsNumber = it.count,
        type = SearchType.INTERACTIONS,
        onViewMoreClicked = onViewMoreClicked,
    )
}

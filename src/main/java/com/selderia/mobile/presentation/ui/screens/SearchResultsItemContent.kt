/*
 * Lazy-list item that renders a view-more button for the task search type. It passes the result's
 * count and forwards clicks to the supplied callback unchanged.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.TasksSearchResult
import search.SearchType
import com.selderia.mobile.presentation.ui.composables.search.ViewMoreButton

internal class SearchResultsItemContent(
    private val result: TasksSearchResult,
    private val onViewMoreClicked: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        ViewMoreButton(
            resultsNumber = result.count,
            type = SearchType.TASKS,
            onViewMoreClicked = onViewMoreClicked
        )
    }
}

/*
 * Composable list-item content that shows a view-more button for notes search results, labelled
 * with the result count and forwarding clicks to the given callback.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.search.ViewMoreButton
import app.search.NotesSearchResult
import search.SearchType

internal class NotesSectionContent(
    private val it: NotesSearchResult,
    private val onViewMoreClicked: () -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        ViewMoreButton(
            resultsNumber = it.count,
            type = SearchType.NOTES,
            onViewMoreClicked = onViewMoreClicked,
        )
    }
}

/*
 * Builds a lazy-list item showing a view-more button for tag search results. The button is
 * labelled with the result count and the TAGS search type, and taps go to the given callback.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.search.TagsSearchResult
import search.SearchType
import com.selderia.mobile.presentation.ui.composables.search.ViewMoreButton

fun TagsItemContent(
    tagsSearchResult: TagsSearchResult,
    onViewMoreClicked: () -> Unit,
): @Composable LazyItemScope.() -> Unit = {

            ViewMoreButton(
                resultsNumber = tagsSearchResult.count,
                type = SearchType.TAGS,
                onViewMoreClicked = onViewMoreClicked,
            )
}

/*
 * Builds a lazy-list item that labels the view model's current search query text; the query is
 * read each time the item composes, not when the lambda is built.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

fun FullTextSearchListItem(fullTextSearchViewModel: FullTextSearchViewModel): @Composable LazyItemScope.() -> Unit = {
            SearchQueryLabel(fullTextSearchViewModel.searchQuery.value.text)
}

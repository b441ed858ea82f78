/*
 * Fills a lazy list from full-text search results: one InteractionSearchResultItem per message,
 * then extra items chosen by the refresh, loading, error and completion flags. An error with an
 * empty list, or a finished fetch with no messages, adds FullTextSearchStateContent.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.navigation.NavHostController
import app.search.InteractionsSearchResult
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel

class FullTextSearchListContent(
    private val messagesResults: InteractionsSearchResult?,
    private val isRefreshing: Boolean,
    private val isLoading: Boolean,
    private val isEmpty: Boolean,
    private val isError: Boolean,
    private val fetchedAll: Boolean,
    private val navHostController: NavHostController,
    private val fullTextSearchViewModel: FullTextSearchViewModel
) : Function1<LazyListScope, Unit> {
    override fun invoke(lazyColumn: LazyListScope) {
        // With null results no message rows are added, but the flag checks below still run.
        messagesResults?.let {
            val messages = it.messages

            lazyColumn.items(messages) { message ->
                InteractionSearchResultItem(message, navHostController)
            }
        }
        // The refreshing case and the loading-while-empty case each add an empty item.
        if (isRefreshing) {
            lazyColumn.item {}
        }
        if (isLoading && isEmpty) {
            lazyColumn.item {}
        }
        if (isError && isEmpty) {
            lazyColumn.item { FullTextSearchStateContent(fullTextSearchViewModel) }
        }
        // Example: not loading, no error, not refreshing, fetchedAll true, zero messages adds the
        // state item. If messagesResults is null, the comparison with true is false and nothing is
        // added.
        if (
            !isLoading &&
            !isError &&
            !isRefreshing &&
            (fetchedAll && messagesResults?.messages
                ?.isEmpty() == true)
        ) {
            lazyColumn.item { FullTextSearchStateContent(fullTextSearchViewModel) }
        }
    }
}

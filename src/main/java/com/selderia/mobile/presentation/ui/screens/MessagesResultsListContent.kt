/*
 * Captures search-result flags, results and navigation handles at construction and renders them
 * through MessagesResultsList whenever Content is composed.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.search.FullTextSearchViewModel
import app.search.InteractionsSearchResult

class MessagesResultsListContent(
    private val isLoading: Boolean,
    private val isRefreshing: Boolean,
    private val messagesResults: InteractionsSearchResult,
    private val isError: Boolean,
    private val navHostController: NavHostController,
    private val fullTextSearchViewModel: FullTextSearchViewModel,
) {
    @Composable
    fun Content() {
        // Fields are plain vals, not state, so changed loading, refresh or error flags only appear
        // through a new instance; the view model goes in as model.
        MessagesResultsList(
            isLoading = isLoading,
            isRefreshing = isRefreshing,
            messagesResults = messagesResults,
            isError = isError,
            navHostController = navHostController,
            model = fullTextSearchViewModel,
        )
    }
}

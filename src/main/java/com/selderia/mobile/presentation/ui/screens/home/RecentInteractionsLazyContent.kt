/*
 * Builds the recent-interactions list: one row per interaction, then status rows chosen from the
 * loading count, the update, error and loaded flags and whether the list is empty. Each call reads
 * the current values of these captured states.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import chat.recent.RecentInteraction

internal class RecentInteractionsLazyContent(
    private val recentInteractions: List<RecentInteraction>,
    private val isLoading: State<Int>,
    private val isUpdatingRecentInteraction: MutableState<Boolean>,
    private val isError: MutableState<Boolean>,
    private val recentInteractionViewModel: RecentInteractionViewModel,
    private val navHostController: NavHostController,
    private val scope: CoroutineScope,
    private val selectedRecentInteraction: MutableState<RecentInteraction?>,
    private val keyboardController: SoftwareKeyboardController?,
    private val homeViewModel: HomeViewModel,
    private val context: Context
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // Each row is rendered by a new RecentInteractionItemsContent given the whole list and
        // that row's index. Content types come from HomeItemsIndexer over the same list.
        listScope.items(
            count = recentInteractions.size,
            contentType = HomeItemsIndexer(recentInteractions),
            itemContent = { index -> RecentInteractionItemsContent(
                items = recentInteractions,
                navHostController = navHostController,
                recentInteractionViewModel = recentInteractionViewModel,
                scope = scope,
                selectedRecentInteraction = selectedRecentInteraction,
                keyboardController = keyboardController,
                homeViewModel = homeViewModel,
                context = context
            ).invoke(this, index) }
        )

        // A non-empty list gets a trailing progress row while isLoading is positive or an update
        // is flagged, so the existing rows stay visible.
        if ((isLoading.value > 0 && recentInteractions.isNotEmpty()) || isUpdatingRecentInteraction.value) {
            listScope.item(content = HomeListItemContents.progressContent)
        }

        // When there is nothing to show yet, a positive loading count adds the initial-loading row
        // instead; if an update is also flagged, both rows appear.
        if (isLoading.value > 0 && recentInteractions.isEmpty()) {
            listScope.item(content = HomeListItemContents.initialLoadingContent)
        }

        // The error row appears only on an empty list; once rows are present, the error flag adds
        // nothing.
        if (isError.value && recentInteractions.isEmpty()) {
            listScope.item { RecentInteractionItemContent(recentInteractionViewModel) }
        }

        // Every condition must hold. For example, loaded, isLoading 0, no error and zero
        // interactions shows the empty row, while isLoading 1 hides it.
        val shouldShowEmptyState = recentInteractionViewModel.isLoaded().value &&
                isLoading.value <= 0 &&
                !isError.value &&
                recentInteractions.isEmpty()

        if (shouldShowEmptyState) {
            listScope.item(content = HomeListItemContents.emptyContent)
        }
    }
}

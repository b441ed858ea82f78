/*
 * Lays out the home screen's recent interactions as a full-size lazy column driven by the caller's
 * scroll state. Its items come from a RecentInteractionsLazyContent built from every other
 * parameter, so the loading, updating and error flags, the selected interaction, navigation,
 * keyboard controller and view models pass straight through to the list builder. The bottom
 * padding follows the keyboard, so the last rows are not covered by it.
 */
package com.selderia.mobile.presentation.ui.screens.home

import android.content.Context
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import chat.recent.RecentInteraction

/**
 * The ime insets and isImeVisible are experimental layout APIs, hence the opt-in. isImeVisible is
 * read during composition, so the padding is recomputed when the keyboard appears or disappears.
 * For example, with the keyboard hidden and ime insets of zero, the bottom padding is 70.dp; with
 * a 300.dp keyboard showing, it is 300.dp plus 0.dp.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun HomeScrollableContent(
    scrollState: LazyListState,
    recentInteractions: List<RecentInteraction>,
    isLoading: State<Int>,
    isUpdatingRecentInteraction: MutableState<Boolean>,
    isError: MutableState<Boolean>,
    recentInteractionViewModel: RecentInteractionViewModel,
    navHostController: NavHostController,
    scope: CoroutineScope,
    selectedRecentInteraction: MutableState<RecentInteraction?>,
    keyboardController: SoftwareKeyboardController?,
    homeViewModel: HomeViewModel,
    context: Context
) {
    // Bottom padding is 70.dp while the keyboard is hidden and 0.dp while it shows; other sides
    // add nothing beyond the keyboard's insets.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = scrollState,
        contentPadding = WindowInsets.ime.add(
            WindowInsets(0.dp, 0.dp, 0.dp, if (!WindowInsets.isImeVisible) 70.dp else 0.dp)
        ).asPaddingValues(),
        content = RecentInteractionsLazyContent(
            recentInteractions = recentInteractions,
            isLoading = isLoading,
            isUpdatingRecentInteraction = isUpdatingRecentInteraction,
            isError = isError,
            recentInteractionViewModel = recentInteractionViewModel,
            navHostController = navHostController,
            scope = scope,
            selectedRecentInteraction = selectedRecentInteraction,
            keyboardController = keyboardController,
            homeViewModel = homeViewModel,
            context = context
        )
    )
}

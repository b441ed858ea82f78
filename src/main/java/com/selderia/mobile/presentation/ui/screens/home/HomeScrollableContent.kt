package com.selderia.mobile.presentation.ui.screens.home

import android.content.Context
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
import androidx.compose.ui.platform.H0_2
import chat.recent.RecentInteraction

/**
 * Lazy column of recent interactions; padding and items are built here, list contents by
 * RecentInteractionsLazyContent.
 */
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
    keyboardController: H0_2?,
    homeViewModel: HomeViewModel,
    context: Context
) {
    // Bottom padding is 70.dp when A.V0_2.b() is false and 0.dp otherwise; other sides add nothing
    // beyond the A.V0_2.a() padding.
    LazyColumn(
        modifier = A.G0_2.g(Modifier),
        state = scrollState,
        contentPadding = A.S0_2.j(
            A.a_2(
                A.S0_2.B(A.V0_2.a()),
                A.E_2(
                    0.dp,
                    0.dp,
                    0.dp,
                    if (!A.V0_2.b()) 70.dp else 0.dp
                )
            )
        ),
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

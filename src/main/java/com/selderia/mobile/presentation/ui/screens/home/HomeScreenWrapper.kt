/*
 * Composable entry point for the home screen that renders nothing but the recent-interactions
 * search bar. It passes both view models straight through, so that bar owns all home state and
 * events.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel

@Composable
fun HomeScreenWrapper(
    recentInteractionViewModel: RecentInteractionViewModel,
    homeViewModel: HomeViewModel,
) {
    RecentInteractionsSearchBar(
        homeViewModel = homeViewModel,
        recentInteractionViewModel = recentInteractionViewModel,
    )
}

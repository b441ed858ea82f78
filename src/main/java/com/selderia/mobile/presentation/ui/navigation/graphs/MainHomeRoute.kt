/*
 * Shows the recent interactions screen with a navigation controller and a HomeViewModel that the
 * caller supplies.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.home.RecentInteractionsScreen
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

/**
 * The view model comes from the caller and is not resolved here, so this screen shares whatever
 * instance its creator holds.
 */
class MainHomeRoute(
    private val mainNavController: NavHostController,
    private val homeViewModel: HomeViewModel
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        RecentInteractionsScreen(
            navHostController = mainNavController, homeViewModel = homeViewModel
        )
    }
}

/*
 * Shows the contacts screen with a navigation controller and a HomeViewModel that the caller
 * supplies.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.home.ContactsScreen
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

/**
 * The view model comes from the caller and is not resolved here, so the contacts screen shares its
 * creator's instance.
 */
class MainHomeScreenRoute(
    private val mainNavController: NavHostController,
    private val homeViewModel: HomeViewModel
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        ContactsScreen(
            navHostController = mainNavController, homeViewModel = homeViewModel
        )
    }
}

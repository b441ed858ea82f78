/*
 * Renders the contact edit screen as navigation destination content; this destination's own entry
 * is never read, and the screen gets the controller plus whatever HomeViewModel lookup yields.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.contact.EditContactScreen
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel

/**
 * Route wrapper for the EditContactScreen.
 * Shares the HomeViewModel scoped to the main route's back stack entry, if that entry exists.
 */
class ContactEditRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // Remembered so the lookup runs once per composition; getBackStackEntry throws when the
        // main route is absent, and that exception becomes null instead of a crash.
        val homeEntry = remember {
            try { navController.getBackStackEntry(NavigationRoutes.MainRoute.route) } catch (_: Exception) { null }
        }
        // Without a main entry the screen receives null rather than a view model scoped to this
        // destination.
        val homeViewModel: HomeViewModel? = homeEntry?.let {
            hiltViewModel<HomeViewModel>(it)
        }
        EditContactScreen(
            navHostController = navController,
            homeViewModel = homeViewModel,
        )
    }
}

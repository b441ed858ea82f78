/*
 * Reacts to a bottom navigation pick: it refreshes the unread count for the contacts route, clears
 * the bottom sheet stack back to its start, then navigates.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.home.HomeViewModel
import models.BottomNavItem

class BottomSheetResultHandler(
    private val bottomSheetNavController: NavHostController,
    private val homeViewModel: HomeViewModel,
) : (BottomNavItem) -> Unit {
    override fun invoke(item: BottomNavItem) {
        if (item.route == NavigationRoutes.ContactsRoute.route()) {
            homeViewModel.loadUnreadNotificationsCount()
        }
        val startRoute = bottomSheetNavController.graph.startDestinationRoute
        // Keeps the start destination itself (inclusive is false), and falls back to the home
        // route when the graph reports none.
        bottomSheetNavController.popBackStack(startRoute ?: NavigationRoutes.HomeRoute.route(), false)
        if (item.route != NavigationRoutes.HomeRoute.route()) bottomSheetNavController.navigate(
            item.route,
            LaunchSingleTopOptions
        )
    }
}

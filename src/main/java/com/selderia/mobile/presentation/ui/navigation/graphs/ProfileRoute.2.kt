/*
 * Shows the profile editor with a ProfileViewModel scoped to the profile graph's back stack entry.
 * Every destination inside that graph can therefore share one instance while the graph stays on
 * the stack.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.EditProfileScreen as ProfileScreen
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel

class ProfileRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(navBackStackEntry: NavBackStackEntry) {
        // getBackStackEntry throws if the profile graph route is not on the back stack, so this
        // destination must be reached inside that graph.
        val parentEntry = remember { navController.getBackStackEntry(NavigationRoutes.ProfileGraphRoute.route()) }

        // Because the owner is the graph entry and not this destination's entry, the view model
        // survives moves between screens in the graph.
        val profileViewModel: ProfileViewModel = hiltViewModel(parentEntry)

        ProfileScreen(
            navHostController = navController, profileViewModel = profileViewModel
        )
    }
}

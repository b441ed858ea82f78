/*
 * Shows the change-password screen, imported here as ProfileContentScreen. Its profile view model
 * is scoped to the ProfileRoute entry, so it shares state with the other profile screens.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.ChangeProfilePasswordScreen as ProfileContentScreen

@Composable
internal fun ProfileContentDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // The lookup is remembered across recompositions. It throws if ProfileRoute is not on the back
    // stack.
    val parentEntry =
        remember {
            navController.getBackStackEntry(NavigationRoutes.ProfileRoute.route())
        }
    ProfileContentScreen(
        profileViewModel = hiltViewModel(parentEntry),
        navHostController = navController,
    )
}

/*
 * Shows the profile editing screen with the profile view model taken from the ProfileRoute entry,
 * so its edits use the instance shared with the other profile screens.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.EditProfileScreen

@Composable
internal fun ProfileScreenDestination(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
) {
    // The lookup is remembered and throws if ProfileRoute is missing from the back stack.
    val parentEntry =
        remember {
            navController.getBackStackEntry(NavigationRoutes.ProfileRoute.route())
        }
    EditProfileScreen(
        navHostController = navController,
        profileViewModel = hiltViewModel(parentEntry),
    )
}

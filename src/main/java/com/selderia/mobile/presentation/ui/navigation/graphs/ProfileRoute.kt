/*
 * Renders the profile screen for a navigation destination, using the host controller passed in at
 * construction.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.ProfileScreen

internal class ProfileRoute(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {
        // Nothing is taken from navBackStackEntry or stateInstance.
        ProfileScreen(
            navController = navController
        )
    }
}

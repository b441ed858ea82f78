/*
 * Renders the screen for creating a user from an invite, passing the host controller given at
 * construction.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.auth.CreateUserFromInviteScreen

internal class CreateUserRoute(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {
        // The controller is passed positionally as the first parameter; nothing from
        // backStackEntry reaches the screen.
        CreateUserFromInviteScreen(navController)
    }
}

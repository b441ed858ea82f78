/*
 * Renders the room creation screen for a navigation destination, using the host controller
 * supplied at construction.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.teamchat.rooms.CreateRoomScreen

internal class CreateRoomRoute(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {
        // backStackEntry and stateInstance are ignored, so no route arguments are passed to the
        // screen from here.
        CreateRoomScreen(
            navController = navController
        )
    }
}

/*
 * Renders the room creation screen as a destination's content, with the host controller this route
 * holds as the screen's only input.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.teamchat.rooms.CreateRoomScreen

internal class CreateRoomRouteB(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {
        // navBackStackEntry and stateInstance are not used, so nothing from the route reaches the
        // screen here.
        CreateRoomScreen(
            navController = navController
        )

    }
}

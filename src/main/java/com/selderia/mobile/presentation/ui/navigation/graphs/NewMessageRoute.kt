/*
 * Renders the new message screen for a navigation destination, passing the held controller through
 * the screen's navHostController parameter.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.teamchat.NewMessageScreen

internal class NewMessageRoute(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {
        // backStackEntry and stateInstance are not read; the controller is the screen's only
        // input.
        NewMessageScreen(
            navHostController = navController
        )
    }
}

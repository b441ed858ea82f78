/*
 * Renders the conversation screen as the content of a navigation destination, passing along only
 * the host controller this route was built with.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.teamchat.ConversationScreen

internal class ConversationRoute(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {
        // No arguments are read from navBackStackEntry, and stateInstance is unused; the screen
        // receives just the controller.
        ConversationScreen(
            navController = navController
        )
    }
}

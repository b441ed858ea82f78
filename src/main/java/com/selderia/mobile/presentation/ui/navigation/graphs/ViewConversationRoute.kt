/*
 * Renders the view conversation screen as a navigation destination's content, with the host
 * controller from the constructor as its only input.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.ViewConversationScreen

internal class ViewConversationRoute(private val navController: NavHostController) :
    Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {
        // navBackStackEntry and stateInstance are ignored, so no route argument reaches the screen
        // from here.
        ViewConversationScreen(
            navController = navController
        )
    }
}

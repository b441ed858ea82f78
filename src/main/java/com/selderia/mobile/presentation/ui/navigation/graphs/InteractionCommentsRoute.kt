/*
 * Renders the interaction comments screen as a navigation destination's content, giving it the
 * host controller captured in the constructor.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.conversation.InteractionCommentsScreen

internal class InteractionCommentsRoute(
    private val navController: NavHostController
) : Function3<NavBackStackEntry, Composer, Int, Unit> {
    override fun invoke(
        navBackStackEntry: NavBackStackEntry,
        composer: Composer,
        stateInstance: Int
    ) {
        // navBackStackEntry and stateInstance are unused, so route arguments are not forwarded to
        // the screen here.
        InteractionCommentsScreen(
            navController = navController
        )
    }
}

package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * A navigation options builder that configures navigation to avoid creating duplicate destinations.
 *
 * This builder pops the auth graph route off the back stack and ensures that if the destination
 * is already at the top of the stack, a new instance will not be placed.
 */
private object NavigateSingleTopOptions : (NavOptionsBuilder) -> Unit {
    /**
     * Pops back to the auth graph route, and with the inclusive builder removes that graph as
     * well, so Back cannot return into auth.
     */
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(
            route = NavigationRoutes.AuthGraphRoute.route,
            builder = PopUpToInclusiveAction5,
        )
        // Stops a second copy of the destination being pushed when it is already on top.
        navOptionsBuilder.launchSingleTop = true
    }
}

/*
 * Passed as the options block when navigating, it clears the back stack through the login route.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

object NavigateWithPopUpToBlock : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        val route = NavigationRoutes.LoginRoute.route()
        builder.popUpTo(route, PopUpToInclusiveBlock)
        // Keeps a second copy of the destination from being stacked when it is already on top.
        builder.launchSingleTop = true
    }
}

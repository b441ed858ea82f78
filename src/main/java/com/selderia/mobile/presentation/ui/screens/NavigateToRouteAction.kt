/*
 * Navigation options block that pops the back stack up to the auth graph route and launches the
 * destination single-top, so repeated navigation does not stack duplicate copies of it.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

object NavigateToRouteAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(NavigationRoutes.AuthGraphRoute.route, PopUpToInclusiveAction3)
        navOptionsBuilder.launchSingleTop = true
    }
}

/*
 * Navigation options block that pops the back stack up to and including the auth graph route, then
 * launches the destination single-top, so the auth entries are gone from the stack.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

object NavigateWithPopUpAction : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(NavigationRoutes.AuthGraphRoute.route, PopUpToInclusiveAction4)
        navOptionsBuilder.launchSingleTop = true
    }
}

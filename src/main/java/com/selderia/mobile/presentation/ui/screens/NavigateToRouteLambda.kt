/*
 * Navigation options that pop the back stack up to the auth graph route, applying
 * PopUpToInclusiveAction2 to that pop. They also reuse the top destination instead of stacking a
 * duplicate.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

object NavigateToRouteLambda : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        val authGraphRoute = NavigationRoutes.AuthGraphRoute.route
        navOptionsBuilder.popUpTo(authGraphRoute, PopUpToInclusiveAction2)
        navOptionsBuilder.launchSingleTop = true
    }
}

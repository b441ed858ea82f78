/*
 * Single shared NavOptionsBuilder callback that pops the back stack up to and including the auth
 * graph route. The destination reached with these options therefore replaces the whole auth flow,
 * and back cannot return into it.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

object NavigateToDestinationAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptions: NavOptionsBuilder) {
        navOptions.popUpTo(
            NavigationRoutes.AuthGraphRoute.route
        ) { inclusive = true }
    }
}

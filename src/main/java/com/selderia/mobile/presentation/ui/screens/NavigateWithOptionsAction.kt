/*
 * Sets navigation options that pop the back stack up to and including the auth graph and keep a
 * duplicate destination from stacking on top.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

object NavigateWithOptionsAction : (NavOptionsBuilder) -> Unit {
    override fun invoke(
        navigateBuilder: NavOptionsBuilder
    ) {

        navigateBuilder.popUpTo(
            NavigationRoutes.AuthGraphRoute.route
        ) {
            inclusive = true
        }

        navigateBuilder.launchSingleTop = true
    }
}

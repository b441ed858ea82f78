/*
 * Navigation options that pop the back stack up to and including the auth graph route, then launch
 * the destination single-top.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

object NavigateToSnippets : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(
            NavigationRoutes.AuthGraphRoute.route(),
            PopUpToInclusive
        )
        navOptionsBuilder.launchSingleTop = true
    }
}

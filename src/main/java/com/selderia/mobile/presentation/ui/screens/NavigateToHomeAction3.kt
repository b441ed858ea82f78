/*
 * A navigation-options lambda that pops the back stack up to the auth graph route, and
 * PopUpToBuilderAction configures that pop.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

object NavigateToHomeAction3 : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.popUpTo(NavigationRoutes.AuthGraphRoute.route, PopUpToBuilderAction)
    }
}

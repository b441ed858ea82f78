/*
 * Configures a navigate call to pop the back stack up to and including the auth graph route,
 * through PopUpToInclusiveAction, so back cannot return to those screens.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import kotlin.jvm.internal.Lambda

internal object NavigateToPopUpAction : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        var route: String?
        route = NavigationRoutes.AuthGraphRoute.route()
        p1.popUpTo(
            route,
            PopUpToInclusiveAction
        )
    }
}

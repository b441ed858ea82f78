/*
 * Navigation options block that pops the back stack up to AuthGraphRoute's route, configured by
 * PopUpToInclusiveLambda, and enables launchSingleTop.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes.AuthGraphRoute
import androidx.navigation.NavOptionsBuilder

internal object NavigationOptionsBuilder : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(nOB: NavOptionsBuilder) {
        nOB.popUpTo(AuthGraphRoute.route, popUpToBuilder = PopUpToInclusiveLambda)
        nOB.launchSingleTop = true
    }
}

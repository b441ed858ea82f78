/*
 * Options block for a navigate call: pops everything up to and including the auth graph route, and
 * avoids a duplicate destination on top.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import kotlin.jvm.internal.Lambda

object NavigateToRouteAction2 : Lambda<Unit>(1), (NavOptionsBuilder) -> Unit {
    override fun invoke(it: NavOptionsBuilder) {
        it.popUpTo(NavigationRoutes.AuthGraphRoute.route(), PopUpToInclusive)
        it.launchSingleTop = true
    }

}

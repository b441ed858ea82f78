/*
 * Navigation options block that pops the back stack up to and including the auth graph route and
 * enables single-top launching. As a result, neither the auth graph nor a duplicate of the target
 * stays on the stack.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import kotlin.jvm.internal.Lambda

internal object NavigateWithPopUp : Lambda<Unit>(1),
    (NavOptionsBuilder) -> Unit {
    override operator fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        val route = NavigationRoutes.AuthGraphRoute.route
        navOptionsBuilder.popUpTo(route, PopUpToInclusive)
        navOptionsBuilder.launchSingleTop = true
    }
}

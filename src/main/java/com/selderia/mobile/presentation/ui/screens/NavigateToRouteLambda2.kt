/*
 * Navigation-options block that pops the back stack up to the auth graph route, using
 * PopUpToRootOptions for the pop settings. It holds no state, so a single object serves every use.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavOptionsBuilder
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import kotlin.jvm.internal.Lambda

object NavigateToRouteLambda2 : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        val builder: NavOptionsBuilder = p1
        builder.popUpTo(
            NavigationRoutes.AuthGraphRoute.route,
            PopUpToRootOptions
        )
    }
}

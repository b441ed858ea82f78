/*
 * Click callback that navigates to the login route; no options are given, so the current screen
 * stays on the back stack.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import kotlin.jvm.internal.Lambda

class NavigateToRouteClick(
    private val navHostController: NavHostController,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.LoginRoute.route)
    }

}

package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

internal class NavigateToRouteAction(navHostController: NavHostController) : Function0<Unit> {
    private val navHostController: NavHostController

    init {
        this.navHostController = navHostController
    }

    override fun invoke() {
        // Opens the buy-number screen (the add-channel tab's "buy a phone number" entry), with
        // default options.
        this.navHostController.navigate(NavigationRoutes.BuyNumberRoute.route)
    }
}

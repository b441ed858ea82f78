package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

internal class NavigateToRouteAction(navHostController: S2.w_2) : Function0<Unit> {
    private val navHostController: S2.w_2

    init {
        this.navHostController = navHostController
    }

    override fun invoke() {
        // Navigates to the route given by the IgnoreSnippetActionCancel entry, with default
        // options.
        S2.k_2.p(this.navHostController, NavigationRoutes.IgnoreSnippetActionCancel.getRoute(), null, 6)
    }
}

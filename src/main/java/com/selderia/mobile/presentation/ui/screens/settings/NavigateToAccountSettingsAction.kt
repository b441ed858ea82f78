/*
 * Wraps a NavHostController as a no-argument callback, so any plain () -> Unit click handler can
 * navigate to the account settings route.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * Action for navigating to the account settings route
 */
internal class NavigateToAccountSettingsAction(
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.AccountSettings.route)
    }
}

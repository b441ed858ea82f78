/*
 * Wraps a NavHostController as a no-argument callback, so any plain () -> Unit click handler can
 * navigate to the unlink settings route.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * Action for navigating to the unlink settings route
 */
internal class NavigateToUnlinkSettingsAction(
    private val navHostController: NavHostController
) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.UnlinkSettings.route)
    }
}

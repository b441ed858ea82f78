package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * Action for navigating to the contact sync settings route
 */
internal class NavigateToContactSyncSettingsAction(
    private val navHostController: NavHostController
) : () -> Unit {
    /**
     * Each call navigates anew and nothing here guards against repeated taps adding duplicate
     * entries.
     */
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.ContactSyncSettings.route)
    }
}

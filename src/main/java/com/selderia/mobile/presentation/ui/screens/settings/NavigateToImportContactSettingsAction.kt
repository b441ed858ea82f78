package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * Action for navigating to the import contact settings route
 */
internal class NavigateToImportContactSettingsAction(
    private val navHostController: NavHostController
) : () -> Unit {
    /**
     * Each call pushes the route again, so repeated taps stack duplicate destinations on the back
     * stack.
     */
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.ImportContactsSettingRoute.route)
    }
}

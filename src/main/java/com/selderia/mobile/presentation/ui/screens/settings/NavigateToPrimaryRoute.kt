/*
 * Callback that navigates to the ringtone settings route each time it is invoked, adding a new
 * destination to the back stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

class NavigateToPrimaryRoute(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        navHostController.navigate(NavigationRoutes.RingtoneSettingsRoute.route)
    }
}

/*
 * Shows the business-hours editor with an EditBusinessHoursViewModel that Hilt provides for this
 * destination.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.businesshours.EditBusinessHoursScreen
import com.selderia.mobile.presentation.viewmodels.settings.EditBusinessHoursViewModel

class EditBusinessHoursRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // With no owner argument, hiltViewModel uses the current view model store owner, which
        // inside a NavHost destination is this back stack entry.
        val bizHoursVModel: EditBusinessHoursViewModel = hiltViewModel()
        EditBusinessHoursScreen(
            navController, bizHoursVModel
        )
    }
}

/*
 * Renders the device contact import screen, creating its view model through Hilt and handing both
 * it and the controller to the screen.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.ImportDeviceContactsScreen
import com.selderia.mobile.presentation.viewmodels.contacts.ImportDeviceContactsViewModel

class ImportContactsRoute(private val navController: NavHostController) {

    @Composable
    operator fun invoke(entry: NavBackStackEntry) {
        // With no owner given, hiltViewModel uses the current LocalViewModelStoreOwner, which
        // inside a NavHost is this destination's entry, so the instance lives as long as that
        // entry.
        val viewModel: ImportDeviceContactsViewModel = hiltViewModel()

        ImportDeviceContactsScreen(
            navHostController = navController,
            importDeviceContactsViewModel = viewModel,
        )
    }
}

/*
 * Shows the Facebook channel editor with an EditFacebookChannelViewModel that Hilt provides for
 * this destination.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.EditFacebookChannelScreen
import com.selderia.mobile.presentation.viewmodels.settings.EditFacebookChannelViewModel

class EditFacebookChannelRoute(
    private val navController: NavHostController
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // With no owner argument, hiltViewModel uses the current view model store owner, which
        // inside a NavHost destination is this back stack entry.
        val linkFBPageVModel: EditFacebookChannelViewModel = hiltViewModel()
        EditFacebookChannelScreen(
            navController, linkFBPageVModel
        )
    }
}

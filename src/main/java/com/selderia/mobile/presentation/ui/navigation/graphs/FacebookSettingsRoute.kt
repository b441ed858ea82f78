/*
 * Shows the Facebook channel linking screen with a FacebookViewModel that Hilt provides for this
 * destination.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.settings.LinkFacebookChannelScreen
import com.selderia.mobile.presentation.viewmodels.settings.FacebookViewModel

class FacebookSettingsRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // With no owner argument, hiltViewModel uses the current view model store owner, which
        // inside a NavHost destination is this back stack entry.
        val linkFBPageVModel: FacebookViewModel = hiltViewModel()
        LinkFacebookChannelScreen(
            navController,
            linkFBPageVModel
        )
    }
}

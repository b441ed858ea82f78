/*
 * Opts the file into the experimental Compose and permissions APIs and binds three graph
 * destinations to screens from the auth and settings packages. Each destination draws its target
 * with the nav controller, and the two settings screens also get a view model from
 * hiltViewModel().
 */
@file:OptIn(
    androidx.compose.material.ExperimentalMaterialApi::class,
    androidx.compose.foundation.ExperimentalFoundationApi::class,
    androidx.compose.animation.ExperimentalAnimationApi::class,
    androidx.compose.ui.ExperimentalComposeUiApi::class,
    androidx.compose.foundation.layout.ExperimentalLayoutApi::class,
    com.google.accompanist.permissions.ExperimentalPermissionsApi::class,
)

package com.selderia.mobile.presentation.ui.screens.integrations

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModel
import com.selderia.mobile.presentation.ui.navigation.mainHomeViewModelOrNull
import com.selderia.mobile.presentation.ui.navigation.previousEntryViewModel
import com.selderia.mobile.presentation.ui.navigation.stringArgument
import com.selderia.mobile.presentation.ui.screens.auth.BuyYobiPhoneNumberScreen
import com.selderia.mobile.presentation.ui.screens.settings.EditFacebookChannelScreen
import com.selderia.mobile.presentation.ui.screens.settings.LinkFacebookChannelScreen

// Destinations the main graph names under this package: each shows the screen that exists for
// its route (see NavigationRoutes for the route each graph entry stands for).

@Composable
fun FacebookRedirectScreen(onRedirect: () -> Unit = {}, navController: NavHostController) {
    // The Facebook redirect route draws the auth package's screen, passing only the nav
    // controller.
    BuyYobiPhoneNumberScreen(navHostController = navController)
}

/**
 * The Instagram redirect route draws LinkFacebookChannelScreen, with a view model scoped to this
 * back-stack entry.
 */
@Composable
fun InstagramRedirectScreen(onRedirect: () -> Unit = {}, navController: NavHostController) {
    LinkFacebookChannelScreen(navHostController = navController, facebookViewModel = hiltViewModel())
}

/**
 * Draws EditFacebookChannelScreen with a view model from hiltViewModel(). That view model is kept
 * across recompositions until this entry is popped.
 */
@Composable
fun ChannelDestinationHostScreen(userId: String, onReauthorize: () -> Unit = {}, navController: NavHostController) {
    EditFacebookChannelScreen(navHostController = navController, editFacebookViewModel = hiltViewModel())
}

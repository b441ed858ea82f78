/*
 * Signs the user in with the tokens carried by the sign-in return route, then moves to the main
 * graph. One LaunchedEffect starts the sign-in through AuthViewModel and then listens to its
 * events. A success event replaces the whole back stack with the main graph, and an error event
 * stores the message in local state, which swaps the spinner for that text. Other events are
 * ignored.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.viewmodels.auth.AuthUiEvent
import com.selderia.mobile.presentation.viewmodels.auth.AuthViewModel

/** Route of the social sign-in's return link (Google, Apple, Facebook hand back the session's tokens). */
const val SOCIAL_SIGN_IN_ROUTE = "social_sign_in"

/**
 * Where the browser returns after a social sign-in: signs in with the link's tokens through
 * AuthViewModel (profile, Twilio and FCM tokens, channels), then opens the main graph; a failure
 * shows the view model's message.
 */
@Composable
fun SocialSignInReturnScreen(
    navController: NavHostController,
    backStackEntry: NavBackStackEntry,
    model: AuthViewModel = hiltViewModel(),
) {
    // Survives recomposition. A null value means no error has arrived yet, so the spinner keeps
    // showing.
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on Unit, so sign-in starts once when the screen enters composition and does not
    // restart on recomposition. If no arguments bundle is present, both tokens are passed as null.
    LaunchedEffect(Unit) {
        model.getUserProfileAndSingIn(
            backStackEntry.arguments?.getString("token"),
            backStackEntry.arguments?.getString("refreshToken"),
        )
        // collect suspends until the effect is cancelled, so it must stay the last step. On
        // success, navigation pops the back stack up to and including its root, so Back cannot
        // return here.
        model.eventFlow.collect { event ->
            when (event) {
                is AuthUiEvent.SuccessfulSignIn -> navController.navigate("main_graph_route") { popUpTo(0) { inclusive = true } }
                is AuthUiEvent.ErrorSignIn -> error.value = event.message
                else -> {}
            }
        }
    }
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val message = error.value
        // Only one of the two is shown: the spinner while waiting, or the error text once the view
        // model reports a failure.
        if (message == null) CircularProgressIndicator() else Text(message)
    }
}

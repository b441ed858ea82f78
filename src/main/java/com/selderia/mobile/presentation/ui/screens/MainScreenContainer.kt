/*
 * Decides the first screen after launch from two stored-preference flows: the login flag and an
 * onboarding route derived from the onboarding flags. The effect waits until both flows have
 * emitted. onRequestFailed then resets the back stack to the main graph or the auth graph. For a
 * signed-in user with onboarding pending, the onboarding route is then opened on top.
 * onboardingRoute folds the flags into one route string, which is empty when nothing should open.
 */
@file:JvmName("MainScreenContainer")

package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavController
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.data.local.preferences.dataStore
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import com.selderia.mobile.presentation.ui.navigation.AUTH_GRAPH_ROUTE
import com.selderia.mobile.presentation.ui.navigation.MAIN_GRAPH_ROUTE
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

/**
 * Start destination of the app's host. It reads the stored login flag once and sends the user on:
 * to the main graph when a session is stored, to the auth graph (sign-up over sign-in) otherwise.
 * It leaves itself off the back stack, so Back never returns here.
 */
@Composable
fun MainScreenContainer(navController: NavController) {
    val context = LocalContext.current
    val sessionState = remember {
        UserPreferences(context.applicationContext).authStateFlow
    }.collectAsState(initial = null)
    val onboarding = remember { onboardingRoute(context.applicationContext) }.collectAsState(initial = null)
    // Keyed on both values, so the block restarts and navigates again whenever either flow emits.
    // launchSingleTop keeps a repeat from stacking a second copy of a destination that is already
    // on top.
    LaunchedEffect(sessionState.value, onboarding.value) {
        // A null value is the initial value before a flow emits, so nothing navigates until both
        // are known. An empty route still counts as known.
        val loggedIn = sessionState.value ?: return@LaunchedEffect
        val route = onboarding.value ?: return@LaunchedEffect
        // The back stack is reset on every run before any onboarding route opens, so an onboarding
        // screen always lands above home.
        onRequestFailed(sessionState, navController, loggedIn)
        // Example: signed in with the business questions unanswered, the main graph opens first
        // and the business-info route opens above it. Signed-out users never get an onboarding
        // route.
        if (loggedIn && route.isNotEmpty()) navController.navigate(route)
    }
    // Nothing to show while the flag is read.
    Box(modifier = Modifier.fillMaxSize())
}

/**
 * Routes away from the container: to the main graph when [loggedIn], else to the auth graph.
 * Also called (through ExceptionForwarder) when a start-up request fails, with the state read so far.
 */
fun onRequestFailed(sessionState: State<*>, navController: NavController, loggedIn: Boolean) {
    if (loggedIn) {
        navController.navigate(MAIN_GRAPH_ROUTE) {
            // The inclusive pop removes the auth graph and all its screens, so Back from home
            // cannot reach sign-in.
            popUpTo(NavigationRoutes.AuthGraphRoute.route) { inclusive = true }
            launchSingleTop = true
        }
        return
    }
    // Signed out: the sign-in screen lies under the sign-up screen the auth graph opens on, as the
    // sign-up screen expects ("Back to sign in" pops to it; a finished sign-up pops up to it).
    navController.navigate(NavigationRoutes.LoginRoute.route) {
        popUpTo(NavigationRoutes.AuthGraphRoute.route) { inclusive = true }
        launchSingleTop = true
    }
    // Opened second, so it lands above the sign-in screen that the previous navigate left as the
    // only auth entry.
    navController.navigate(NavigationRoutes.AuthRoute.route) { launchSingleTop = true }
}

/**
 * The onboarding to open over home ("" for none), as the stored flags ask (as the last profile fetch
 * stored them; nothing stored, nothing opens): the business-info questions while they are not
 * answered, else the AI-teammate onboarding while it is not finished.
 */
private fun onboardingRoute(context: android.content.Context) = combine(
    context.dataStore.data.map { it[UserPreferences.isOnboardingQuestionsAnsweredKey] },
    UserPreferences(context).hasFinishedAITeammateOnboarding,
) { answered, aiTeammateDone ->
    when {
        // A null flag means nothing is stored yet. The empty route then opens nothing but still
        // lets the container navigate.
        answered == null -> ""
        !answered -> NavigationRoutes.BusinessInfoRoute.route
        // Checked only after the questions are answered, so the questions always come before the
        // AI-teammate onboarding.
        !aiTeammateDone -> NavigationRoutes.OnboardingRoute.route
        else -> ""
    }
}

/*
 * Wraps the AI team mate onboarding screen as the content of a navigation destination, handing it
 * the navigation controller supplied at construction.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.onboarding.AITeamMateOnboardingScreen

/**
 * AI Team Mate onboarding screen wrapper
 */
class AITeamMateOnboardingContent(
    private val navController: NavHostController,
) : @Composable (NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        // The back stack entry is not passed on, so the screen gets no route arguments through
        // this wrapper.
        AITeamMateOnboardingScreen(navController = navController)
    }
}

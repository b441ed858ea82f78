/*
 * Skips AI teammate onboarding and moves to main_graph_route. The skip call is launched in the
 * view model's scope, and navigation happens at once without waiting for it, so the skip may still
 * be running after the route changes.
 */
package com.selderia.mobile.presentation.ui.screens.onboarding

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import com.selderia.mobile.presentation.viewmodels.onboarding.AITeammateOnboardingViewModel
import kotlinx.coroutines.launch

internal class NavigateToMainGraph(
    private val aiTeammateOnboardingViewModel: AITeammateOnboardingViewModel,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        aiTeammateOnboardingViewModel
            .viewModelScope
            .launch {
                aiTeammateOnboardingViewModel.skipAITeammateOnboarding()
            }

        navController.navigate(
            route = "main_graph_route",
            builder = NavigateToOnboardingGraph
        )
    }
}

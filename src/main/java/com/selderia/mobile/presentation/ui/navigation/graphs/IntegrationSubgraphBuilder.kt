/*
 * Adds two onboarding destinations to a NavGraphBuilder. OnboardingRoute goes through its wrapper
 * class, and BusinessInfoRoute goes straight to BusinessInfoScreen; both get the same controller.
 * Neither route declares arguments, so navigation must use each route string exactly.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

internal class IntegrationSubgraphBuilder(
    private val navController: NavHostController,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        graphBuilder.composable(
            route =
                NavigationRoutes.OnboardingRoute.route(),
        ) { OnboardingScreenContent(navController)(it) }
        // The business-info onboarding, which goes on to the AI-teammate onboarding above.
        graphBuilder.composable(NavigationRoutes.BusinessInfoRoute.route()) {
            // Composed inline rather than through a wrapper class.
            com.selderia.mobile.presentation.ui.screens.auth.BusinessInfoScreen(navController)
        }
    }
}

package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.auth.CreateUserFromInviteScreen

/**
 * Registers the auth, login, onboarding and invite destinations plus a nested signup graph.
 */
class SignupGraphBuilder(
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable(
            route = NavigationRoutes.AuthRoute.route()
        ) { AuthContent(navController)(it) }
        builder.composable(
            route = NavigationRoutes.LoginRoute.route()
        ) { LoginContent(navController)(it) }
        builder.composable(
            route = NavigationRoutes.OnboardingRoute.route()
        ) { OnboardingContent(navController)(it) }
        // Invite links need all three path segments; a URL missing any of them does not match this
        // route.
        builder.composable(
            route = NavigationRoutes.InviteRoute.route() +
                "/{invited_token_arg}/{invited_email_arg}/{invited_business_name_arg}",
            arguments = listOf(
                navArgument(
                    name = "invited_token_arg",
                    builder = InvitedTokenArgument
                ),
                navArgument(
                    name = "invited_email_arg",
                    builder = InvitedEmailArgument
                ),
                navArgument(
                    name = "invited_business_name_arg",
                    builder = InvitedBusinessNameArgument
                )
            )
        ) {
            // The screen receives only the controller, so the invite arguments must be read from
            // its own back stack entry.
            CreateUserFromInviteScreen(navController)
        }
        // The nested graph opens on the login route, and the destinations inside it come from
        // AuthNavGraph.
        builder.navigation(
            startDestination = NavigationRoutes.LoginRoute.route(),
            route = "signup_graph_route",
            builder = AuthNavGraph(navController)
        )
    }
}

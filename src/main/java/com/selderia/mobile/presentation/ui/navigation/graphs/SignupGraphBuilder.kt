/*
 * Registers the authentication and sign-up destinations on a NavGraphBuilder in order: auth,
 * login, the sign-up landing, onboarding, an invite screen and a social sign-in return. Both the
 * invite screen and the social sign-in return can also be opened by deep links under
 * ServerSettings.linkUrl(). It then adds a nested graph whose start is the login route. Each
 * destination either builds a small content class with the controller and invokes it with the back
 * stack entry, or calls a screen directly.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.selderia.mobile.utils.ServerSettings
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.ui.screens.auth.CreateUserFromInviteScreen
import com.selderia.mobile.presentation.ui.screens.auth.AuthScreen

class SignupGraphBuilder(
    private val navController: NavHostController
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // A new AuthContent is built each time this content lambda runs, and it is then invoked
        // with the current entry.
        builder.composable(
            route = NavigationRoutes.AuthRoute.route()
        ) { AuthContent(navController)(it) }
        builder.composable(
            route = NavigationRoutes.LoginRoute.route()
        ) { LoginContent(navController)(it) }
        // The sign-up landing (the login screen's "Sign up"): with an invite code or a new business.
        builder.composable(
            route = NavigationRoutes.CreateUserFromInviteRoute.route()
        ) { AuthScreen(navController) }
        builder.composable(
            route = NavigationRoutes.OnboardingRoute.route()
        ) { OnboardingContent(navController)(it) }
        // The three path segments match in order: the first becomes invited_token_arg, the second
        // invited_email_arg, the third invited_business_name_arg. A route with fewer segments does
        // not match.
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
            ),
            // The e-mailed invitation link (ServerSettings.linkUrl) opens the screen with its three values.
            deepLinks = listOf(navDeepLink {
                // The pattern repeats the route's suffix, so a link's path fills the same three
                // arguments; the route and the pattern must change together.
                uriPattern = ServerSettings.linkUrl() + "/" + NavigationRoutes.InviteRoute.route() +
                    "/{invited_token_arg}/{invited_email_arg}/{invited_business_name_arg}"
            })
        ) {
            CreateUserFromInviteScreen(navController)
        }
        // The social sign-in's return link: the browser hands back the session's tokens.
        builder.composable(
            route = SOCIAL_SIGN_IN_ROUTE + "?token={token}&refreshToken={refreshToken}",
            arguments = listOf(navArgument("token", ResetTokenArgInit), navArgument("refreshToken", ResetTokenArgInit)),
            deepLinks = listOf(navDeepLink {
                // The query placeholders match those in the route, so a link's token and
                // refreshToken values fill the two arguments.
                uriPattern = ServerSettings.linkUrl() + "/" + SOCIAL_SIGN_IN_ROUTE + "?token={token}&refreshToken={refreshToken}"
            })
        ) { SocialSignInReturnScreen(navController, it) }
        // Navigating to "signup_graph_route" opens the login route first; the nested graph's
        // destinations come from AuthNavGraph.
        builder.navigation(
            startDestination = NavigationRoutes.LoginRoute.route(),
            route = "signup_graph_route",
            builder = AuthNavGraph(navController)
        )
    }
}

/*
 * Registers the auth destinations on a NavGraphBuilder when invoked as a function, mapping each
 * route to a wrapper or screen that receives the shared controller. The reset-token destination
 * takes resetToken as a query argument, declared through ResetTokenArgInit as a nullable String.
 * It also matches a deep-link URI, so the same destination opens both from in-app navigation and
 * from an external link.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import com.selderia.mobile.utils.ServerSettings
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes

internal class AuthNavGraph(
    private val navController: NavHostController,
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(graphBuilder: NavGraphBuilder) {
        graphBuilder.composable(NavigationRoutes.AuthRoute.route()) { AuthScreenContent(navController)(it) }
        // Despite its name, HomeRoute2 shows the login form, because AuthFormScreenContent draws
        // LoginScreen.
        graphBuilder.composable(NavigationRoutes.HomeRoute2.route()) { AuthFormScreenContent(navController)(it) }
        graphBuilder.composable(
            route =
                NavigationRoutes.ResetTokenRoute.route() + "?resetToken={resetToken}",
            arguments =
                listOf(
                    navArgument(name = "resetToken", builder = ResetTokenArgInit),
                ),
            // The e-mailed reset link (ServerSettings.linkUrl) opens this screen with its token.
            deepLinks = listOf(navDeepLink {
                // The pattern is linkUrl, a slash, the route and the same resetToken query. A
                // link's path must therefore match the in-app route string for the token to be
                // captured into the argument.
                uriPattern = ServerSettings.linkUrl() + "/" + NavigationRoutes.ResetTokenRoute.route() + "?resetToken={resetToken}"
            }),
        ) { ResetTokenScreenContent(navController)(it) }
        // The sign-up destination's wrapper looks up signup_graph_route on the back stack. It
        // therefore only works when that graph entry is already present.
        graphBuilder.composable(NavigationRoutes.SignUpRoute.route()) { SignUpScreenContent(navController)(it) }
        // Forgot password: the login screen opens this page to have a reset link sent by email.
        graphBuilder.composable(NavigationRoutes.ResetPasswordRoute.route()) {
            com.selderia.mobile.presentation.ui.screens.ResetPasswordScreen(navController)
        }
    }
}

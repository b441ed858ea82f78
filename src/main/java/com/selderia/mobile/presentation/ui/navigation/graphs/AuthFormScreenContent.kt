/*
 * Renders the login screen, imported under the alias AuthFormScreen, for AuthNavGraph's HomeRoute2
 * destination; the back-stack entry goes unused.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.LoginScreen as AuthFormScreen

internal class AuthFormScreenContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        AuthFormScreen(navController)
    }
}

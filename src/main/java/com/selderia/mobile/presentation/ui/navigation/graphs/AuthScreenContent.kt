/*
 * Draws NewSignUpScreen with the controller for AuthNavGraph's AuthRoute destination, ignoring the
 * back-stack entry.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.auth.NewSignUpScreen

internal class AuthScreenContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        NewSignUpScreen(navController)
    }
}

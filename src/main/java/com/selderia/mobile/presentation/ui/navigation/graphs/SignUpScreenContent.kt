/*
 * Shows PasswordScreen with a SignUpViewModel owned by the signup_graph_route entry rather than
 * this destination's entry. Every screen scoped to that graph therefore shares one model.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.PasswordScreen
import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel
import androidx.hilt.navigation.compose.hiltViewModel

internal class SignUpScreenContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        val navBackStackEntry =
            remember {
                // This throws IllegalArgumentException if signup_graph_route is not on the back
                // stack; remember limits the lookup to the first composition.
                navController.getBackStackEntry(
                    "signup_graph_route",
                )
            }
        val viewModel: SignUpViewModel = hiltViewModel(navBackStackEntry)
        PasswordScreen(navController, viewModel)
    }
}

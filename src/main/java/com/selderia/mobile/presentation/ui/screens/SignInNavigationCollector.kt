/*
 * Collects auth state emissions and navigates to the main graph route each time the SINGIN state
 * arrives; every other state is ignored.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavController
import auth.AuthState
import kotlinx.coroutines.flow.FlowCollector

class SignInNavigationCollector(
    private val navController: NavController,
) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        if (value == AuthState.SINGIN) {
            navController.navigate("main_graph_route") { MainGraphRoute() }
        }
    }
}

/*
 * Navigates to "main_graph_route" when the auth state becomes SINGIN, popping back-stack entries
 * inclusively.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import state.AuthState

class SignInNavigationCollector(private val navController: NavController): FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        // Every other auth state is ignored here.
        if (value == AuthState.SINGIN) {
            navController.navigate("main_graph_route") {
                popUpTo(0) { inclusive = true }
            }
        }
    }
}

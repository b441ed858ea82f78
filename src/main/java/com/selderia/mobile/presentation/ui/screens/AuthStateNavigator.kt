/*
 * Acts as a flow collector that, for each AuthState.SINGIN value, navigates to main_graph_route
 * with popUpTo(0); other states are ignored.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.navigation.NavController
import auth.AuthState
import kotlinx.coroutines.flow.FlowCollector

class AuthStateNavigator(private val navController: NavController) : FlowCollector<AuthState> {
    override suspend fun emit(value: AuthState) {
        if (value == AuthState.SINGIN) {
            navController.navigate("main_graph_route") {
                popUpTo(0)
            }
        }
    }
}

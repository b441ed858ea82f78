/*
 * Receives each AuthUiState event from the sign-up flow and acts on it. An error shows its message
 * in the screen's snackbar, and a home event navigates to the home route with
 * NavigateWithPopUpToBlock passed as the navigation options.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.navigation.NavigationRoutes
import com.selderia.mobile.presentation.viewmodels.auth.AuthUiState
import kotlinx.coroutines.flow.FlowCollector

class SignUpEventCollector(
    private val scaffoldState: ScaffoldState,
    private val navHostController: NavHostController
) : FlowCollector<AuthUiState> {
    override suspend fun emit(value: AuthUiState) {
        // showSnackbar suspends until the snackbar is dismissed, so the next event is not handled
        // until it is gone.
        when (value) {
            is AuthUiState.Error -> scaffoldState.snackbarHostState.showSnackbar(message = value.message)
            is AuthUiState.NavigateHome -> navHostController.navigate(
                NavigationRoutes.HomeRoute2.route(),
                NavigateWithPopUpToBlock
            )
        }
    }
}

package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

internal class AuthNavHostContent(
    private val navHostController: NavHostController,
) {
    @Composable
    operator fun invoke() {
        // The back action and the icon lambda are the only real arguments; the rest stay at
        // their defaults.
        IconButton(
            onClick = NavigateBackAction2(navHostController),
            content = AuthScreenLambdas.lambda2,
        )
    }
}

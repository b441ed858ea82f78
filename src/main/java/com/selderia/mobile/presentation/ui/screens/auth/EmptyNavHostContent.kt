/*
 * Renders CreateUserFromInviteScreen with its own newly remembered NavController rather than one
 * passed in; ButtonLabelLambdas.lambda3 exposes it.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

internal object EmptyNavHostContent {
    @Composable
    operator fun invoke() {
        CreateUserFromInviteScreen(
            rememberNavController()
        )
    }
}

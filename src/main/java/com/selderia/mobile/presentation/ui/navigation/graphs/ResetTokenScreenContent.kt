/*
 * Wraps the reset-token destination, reached in-app or through the e-mailed deep link. It renders
 * ResetPasswordDeepLinkedScreen and passes only the controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.ResetPasswordDeepLinkedScreen

internal class ResetTokenScreenContent(
    private val navController: NavHostController,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
    ) {
        ResetPasswordDeepLinkedScreen(navController)
    }
}

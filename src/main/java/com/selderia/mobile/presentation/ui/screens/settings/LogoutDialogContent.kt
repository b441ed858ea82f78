/*
 * Draws an icon button showing the shared back arrow; a tap moves the held navigation controller
 * up one destination.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class LogoutDialogContent(private val navHostController: NavHostController) {

    @Composable
    operator fun invoke() {

        IconButton(
            onClick = { navHostController.navigateUp() },
            content = LogoutDialogComposables.lambda1
        )
    }
}

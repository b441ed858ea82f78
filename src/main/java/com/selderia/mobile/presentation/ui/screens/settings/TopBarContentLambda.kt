/*
 * Draws the top bar's back button: an icon button showing the settings back icon, whose click pops
 * the navigation back stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

class TopBarContentLambda(private val navHostController: NavHostController) {
    @Composable
    operator fun invoke() {
        val onBack = NavigateBackLambda(navHostController)
        IconButton(onClick = onBack, content = SettingsComposables.backIcon)
    }
}

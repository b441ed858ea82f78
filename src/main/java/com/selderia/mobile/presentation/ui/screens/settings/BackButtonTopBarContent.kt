/*
 * Top-bar navigation-icon composable that renders an icon button whose icon is
 * ChannelSettingsComposables.lambda2 and whose click pops the back stack through
 * BackButtonClickAction.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.IconButton
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
internal class BackButtonTopBarContent(navHostController: NavHostController) {
    private val navHostController: NavHostController

    init {
        this.navHostController = navHostController
    }

    @Composable
    operator fun invoke() {
        // Skips when nothing changed and the composer allows skipping.
        val onBack = BackButtonClickAction(navHostController)
        IconButton(onClick = onBack, content = ChannelSettingsComposables.lambda2)
    }
}

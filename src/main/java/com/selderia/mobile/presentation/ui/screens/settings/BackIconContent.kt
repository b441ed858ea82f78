/*
 * Composable icon button for going back: its content is SettingsComposables.backIcon and each
 * click goes through BackIconClickAction, which pops the navigation back stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.IconButton
import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
internal class BackIconContent(navHostController: NavHostController) {
    private val navHostController: NavHostController

    init {
        this.navHostController = navHostController
    }

    @Composable
    operator fun invoke() {
        // Skips when nothing changed and the composer allows skipping.
        val onBack = BackIconClickAction(navHostController)
        IconButton(onClick = onBack, content = SettingsComposables.backIcon)
    }
}

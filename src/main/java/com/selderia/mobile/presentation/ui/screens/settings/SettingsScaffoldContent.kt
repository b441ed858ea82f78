package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
internal class SettingsScaffoldContent(navHostController: NavHostController) {
    private val navHostController: NavHostController

    init {
        this.navHostController = navHostController
    }

    /**
     * Lays out the settings scaffold with the shared top bar lambda and nav content.
     */
    @Composable
    operator fun invoke() {
        // Skips when nothing changed and the composer allows skipping.
        // Background colour is read from the current theme colours, so it follows theme
        // changes.
        K.A_2.c(SettingsComposables.lambda1, null, V.c_2.b(composer, 1596628364, SettingsNavContent(navHostController)), null,
            MaterialTheme.colors.background, 0L, 0, composer, 1573254, 42)
    }
}

package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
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
        TopAppBar(
            title = SettingsComposables.lambda1,
            navigationIcon = { SettingsNavContent(navHostController)() },
            backgroundColor = MaterialTheme.colors.background,
        )
    }
}

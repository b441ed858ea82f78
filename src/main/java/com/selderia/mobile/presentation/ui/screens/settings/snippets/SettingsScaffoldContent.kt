/*
 * Draws the snippets settings top bar, with a back button that pops the navigation back stack.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

/**
 * Holds the controller so that invoke can be called as a composable without arguments.
 */
class SettingsScaffoldContent(
    private val navHostController: NavHostController,
) {

    @Composable
    operator fun invoke() {

        TopAppBar(
            title = SnippetsSettingsLambdas.titleText,
            navigationIcon = {
                IconButton(
                    onClick = { navHostController.popBackStack() },
                    content = SnippetsSettingsLambdas.backButton,
                )
            },
            backgroundColor = MaterialTheme.colors.primary,
        )
    }
}

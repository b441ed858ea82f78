/*
 * Draws a top-bar icon button using UnlinkSettingsComposables.lambda1 as content, whose click runs
 * a PopBackFromTopBarAction built around the given NavHostController.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.screens.settings.PopBackFromTopBarAction
import androidx.navigation.NavHostController

class SettingsNavHostContent(private val navHostController: NavHostController) {
    @Composable
    operator fun invoke() {
        IconButton(onClick = PopBackFromTopBarAction(navHostController), content = UnlinkSettingsComposables.lambda1)
    }
}

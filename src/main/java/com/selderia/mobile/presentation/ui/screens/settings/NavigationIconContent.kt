/*
 * Draws the top bar's navigation icon button; a click pops the back stack through
 * BackButtonAction, and the icon comes from SettingsComposables.backIcon.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton
@Composable
internal fun NavigationIconContent(navHostController: NavHostController) {
    IconButton(
        onClick = BackButtonAction(navHostController),
        content = SettingsComposables.backIcon,
    )
}

/*
 * Supplies a Help text button for a settings top bar; tapping it navigates to the help route.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

import androidx.navigation.NavHostController

/**
 * The RowScope receiver matches the type of TopAppBar's actions slot, so this lambda can be passed
 * there.
 */
fun SettingsTopBarContent(navHostController: NavHostController): @Composable RowScope.() -> Unit = {
    TextButton(
        onClick = NavigateToHelpRouteAction(navHostController),
    ) {
        Text(text = "Help")
    }
}

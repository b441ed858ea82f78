/*
 * Fills the top bar's navigation slot with an icon button showing the back arrow; its click
 * handler is a NavigateBackAction2 built with the given controller.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun ImportContactSettingsTopBarContent(navHostController: NavHostController) {
    IconButton(onClick = NavigateBackAction2(navHostController)) {
        BackIconContent()
    }
}

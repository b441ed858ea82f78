/*
 * Draws a padded bottom row holding one full-width button whose label comes from
 * SettingsComposables.okButtonLabel.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.navigation.NavHostController
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.Button
@Composable
internal fun BottomBarContent(navHostController: NavHostController) {
    // The 8 dp padding sits on the Row, so the button fills the width left inside that padding.
    val modifier = Modifier.padding(8.dp)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // UpButtonAction pops the back stack, so this button returns to the previous destination.
        Button(
            onClick = UpButtonAction(navHostController),
            modifier = Modifier.fillMaxWidth(),
            content = SettingsComposables.okButtonLabel,
        )
    }
}

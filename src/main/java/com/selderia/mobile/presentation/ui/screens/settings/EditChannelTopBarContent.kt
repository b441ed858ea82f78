/*
 * Draws a back arrow button whose click runs a PopBackAction, popping the given controller's back
 * stack; the icon carries no content description, so screen readers get no label.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
fun EditChannelTopBarContent(navHostController: NavHostController) {
    IconButton(onClick = PopBackAction(navHostController)) {
        Icon(Icons.Default.ArrowBack, contentDescription = null)
    }
}

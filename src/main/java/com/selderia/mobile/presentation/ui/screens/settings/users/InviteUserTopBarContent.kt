/*
 * Draws the back arrow used as the top bar's navigation icon. Tapping it pops the back stack
 * through NavigateBackAction.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun InviteUserTopBarContent(navHostController: NavHostController) {
    IconButton(onClick = NavigateBackAction(navHostController)) {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
    }
}

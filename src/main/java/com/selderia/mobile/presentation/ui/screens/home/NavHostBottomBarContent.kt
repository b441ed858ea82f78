/*
 * Composable back button showing an arrow-back icon whose click runs NavBackAction on the given
 * NavHostController.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.conversation.NavBackAction

@Composable
fun NavHostBottomBarContent(
    navHostController: NavHostController,
) {
    IconButton(onClick = NavBackAction(navHostController)) {
        // contentDescription is null, so accessibility services announce no label for this icon.
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
    }
}

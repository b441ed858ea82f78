package com.selderia.mobile.presentation.ui.screens.settings

import S2.NavHostController
import androidx.compose.runtime.Composable
import K.IconButton

/**
 * Navigation icon for the top bar. A tap runs BackButtonAction.
 */
@Composable
internal fun NavigationIconContent(navHostController: NavHostController) {
    IconButton(
        onClick = BackButtonAction(navHostController),
        content = AudioMessageBubbleLayout.lambda_2,
    )
}

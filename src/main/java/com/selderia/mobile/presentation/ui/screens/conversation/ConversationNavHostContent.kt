package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.navigation.NavController as k_2
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

/**
 * Icon button whose click runs NavigateBackAction; the icon comes from
 * ConversationScreenLambdas.backIcon.
 */
@Composable
fun ConversationNavHostContent(
    navController: k_2
) {
    IconButton(
        onClick = NavigateBackAction(navController),
        content = ConversationScreenLambdas.backIcon
    )
}

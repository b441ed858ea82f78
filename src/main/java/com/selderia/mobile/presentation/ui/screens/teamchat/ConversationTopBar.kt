/*
 * Draws a top-bar icon button whose tap pops the navigation back stack; its icon comes from a
 * shared cached composable.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

@Composable
internal fun ConversationTopBar(navHostController: NavHostController) {
    IconButton(
        onClick = NavigateBackAction(navHostController),
        content = TeamChatComposableCache.lambda_2,
    )
}

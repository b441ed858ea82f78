/*
 * Draws an icon button with the back icon. A click moves the given NavController up one
 * destination.
 */
package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.navigation.NavController
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

@Composable
fun ConversationNavHostContent(
    navController: NavController
) {
    IconButton(
        onClick = NavigateBackAction(navController),
        content = ConversationScreenLambdas.backIcon
    )
}

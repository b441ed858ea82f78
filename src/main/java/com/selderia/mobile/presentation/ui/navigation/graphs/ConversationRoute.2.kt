/*
 * Shows the unclassified channel detail screen for this destination and hands it only the
 * navigation controller.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.conversation.UnclassifiedChannelDetailScreen

class ConversationRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        UnclassifiedChannelDetailScreen(
            navController
        )
    }
}

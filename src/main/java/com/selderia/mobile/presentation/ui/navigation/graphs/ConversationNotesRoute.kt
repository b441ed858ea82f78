/*
 * Shows the conversation notes screen with a ConversationNotesViewModel that Hilt scopes to this
 * destination's own back stack entry.
 */
package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.notes.ViewConversationNotesScreen as ConversationNotesScreen
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel

class ConversationNotesRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Passing the entry explicitly ties the view model's lifetime to this entry, so it is
        // cleared when the entry is popped.
        val vm: ConversationNotesViewModel = hiltViewModel(backStackEntry)
        ConversationNotesScreen(navController, vm)
    }
}

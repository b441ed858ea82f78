package com.selderia.mobile.presentation.ui.navigation.graphs

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.selderia.mobile.presentation.ui.screens.notes.AddOrEditNoteScreen
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel

class MainConversationNotesRoute(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry) {
        // Uses the entry passed for this destination.
        val currentEntry = backStackEntry
        // The view model is scoped to this destination's entry.
        val vm: ConversationNotesViewModel = hiltViewModel(currentEntry)
        AddOrEditNoteScreen(navController, vm)
    }
}

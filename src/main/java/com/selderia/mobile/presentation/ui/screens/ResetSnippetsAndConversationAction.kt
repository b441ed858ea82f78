/*
 * A no-argument callback that saves the current snippet, resets the snippet form, then switches
 * the conversation bottom sheet to its expanded state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

class ResetSnippetsAndConversationAction(
    private val snippetsViewModel: SnippetsViewModel,
    private val conversationViewModel: ConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        snippetsViewModel.saveSnippet()
        snippetsViewModel.resetForm()
        conversationViewModel.setBottomSheetType(InteractionUiState.ExpandedState)
    }
}

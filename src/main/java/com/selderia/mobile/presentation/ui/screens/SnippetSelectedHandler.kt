/*
 * Handles choosing a snippet: it stores the snippet as selected in the snippets view model, then
 * sets the conversation's bottom sheet back to its initial state.
 */
package com.selderia.mobile.presentation.ui.screens

import models.Snippet
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

/**
 * A function to handle the selection of a snippet.
 */
internal class SnippetSelectedHandler(
    private val snippetsViewModel: SnippetsViewModel,
    private val conversationViewModel: ConversationViewModel,
) : (Snippet) -> Unit {
    override fun invoke(item: Snippet) {
        snippetsViewModel.setSelectedSnippet(item)
        // Runs after the selection is stored, so the snippet is already set when the sheet state
        // changes.
        conversationViewModel.setBottomSheetType(InteractionUiState.InitialState)
    }
}

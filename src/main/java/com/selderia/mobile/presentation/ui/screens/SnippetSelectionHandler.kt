/*
 * Handles a picked snippet in two steps: stores it as the selected snippet in the snippets view
 * model, then sets the new-message bottom sheet type back to idle.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import models.Snippet

class SnippetSelectionHandler(
    private val snippetsViewModel: SnippetsViewModel,
    private val newMessageViewModel: NewMessageViewModel,
) : (Snippet) -> Unit {
    override fun invoke(snippet: Snippet) {
        snippetsViewModel.setSelectedSnippet(snippet)
        newMessageViewModel.setBottomSheetType(ScreenState.IdleState)
    }
}

/*
 * Connects the snippets list to the new-message screen. A new snippet triggers
 * NewMessageStateAction. Sending a snippet appends its text to the message and hides the bottom
 * sheet. Editing selects the snippet and switches the sheet type to IdleState. Deleting selects
 * the snippet and then deletes it.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.ui.screens.utilitysreens.SnippetsContent
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import androidx.compose.runtime.Composable

@Composable
fun SnippetsPanelComposable(snippetsViewModel: SnippetsViewModel, newMessageViewModel: NewMessageViewModel) {
    // deleteSnippet takes no argument, so the delete handler must set the selected snippet first.
    // Swapping those two calls would break that.
    SnippetsContent(
        snippetsViewModel = snippetsViewModel,
        onNewSnippet = NewMessageStateAction(newMessageViewModel = newMessageViewModel),
        onSendSnippet = { snippet ->
            newMessageViewModel.appendToMessage(snippet.text)
            newMessageViewModel.hideBottomSheetType()
        },
        onEditSnippet = { snippet ->
            snippetsViewModel.setSelectedSnippet(snippet)
            newMessageViewModel.setBottomSheetType(bottomSheetType = ScreenState.IdleState)
        },
        onDeleteSnippet = { snippet ->
            snippetsViewModel.setSelectedSnippet(snippet)
            snippetsViewModel.deleteSnippet()
        },
    )
}

/*
 * Callback for choosing a snippet. It appends the snippet's text to the message being written,
 * then hides the bottom sheet.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import models.Snippet

class SnippetInsertAction(
    private val newMessageViewModel: NewMessageViewModel
) : (Snippet) -> Unit {
    override fun invoke(snippet: Snippet) {
        newMessageViewModel.appendToMessage(snippet.text)
        newMessageViewModel.hideBottomSheetType()
    }
}

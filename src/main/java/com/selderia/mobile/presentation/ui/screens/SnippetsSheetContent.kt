/*
 * Builds the snippets bottom sheet by giving SnippetsContent the snippets view model plus
 * callbacks that tie it to the conversation. Sending goes to SendConversationAction. Choosing a
 * snippet goes through SnippetSelectedHandler, which also resets the sheet type. Deleting goes
 * through SnippetInsertHandler, which selects the snippet and then deletes it. selectedSnippet is
 * passed as a reference to the conversation view model's member, not as a copied value.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.screens.settings.snippets.SnippetsContent
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

/**
 * A composable function representing the content of the snippets bottom sheet.
 */
private class SnippetsSheetContent(
    private val snippetsViewModel: SnippetsViewModel,
    private val conversationViewModel: ConversationViewModel,
) {
    /**
     * New handler objects are created on every recomposition; each holds only the two view models
     * passed in.
     */
    @Composable
    operator fun invoke() = SnippetsContent(
        snippetsViewModel = snippetsViewModel,
        sendConversation = SendConversationAction(
            conversationViewModel = conversationViewModel,
        ),
        selectedSnippet = conversationViewModel::selectedSnippet,
        setSelectedSnippet = SnippetSelectedHandler(
            snippetsViewModel = snippetsViewModel,
            conversationViewModel = conversationViewModel,
        ),
        deleteSnippet = SnippetInsertHandler(
            snippetsViewModel = snippetsViewModel,
        ),
    )
}

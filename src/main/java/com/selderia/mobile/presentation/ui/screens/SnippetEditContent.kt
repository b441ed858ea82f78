/*
 * Builds a composable lambda that renders SaveSnippetForm from SnippetsViewModel state and sends
 * the form's edits back to the view model. The name, template and shared flag are read through
 * property delegation, while the two error fields are passed as plain properties. Saving is
 * handled by ResetSnippetsAndConversationAction using both view models, and the form checks
 * validity through isFormValid.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.focus.FocusManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.selderia.mobile.presentation.ui.composables.snippets.SaveSnippetForm
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

internal fun SnippetEditContent(
    snippetsViewModel: SnippetsViewModel,
    focusManager: FocusManager,
    conversationViewModel :  com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
): @Composable () -> Unit = {
    with(snippetsViewModel) {
        // Delegated reads happen during composition, so this lambda recomposes whenever these
        // State values change.
        val snippetNameTextState by snippetNameText
        val snippetTemplateTextState by snippetTemplateText
        val sharedSnippetState by sharedSnippet

        // focusManager is passed through unchanged for the form to use.
        SaveSnippetForm(
            snippetNameText = snippetNameTextState,
            snippetTemplateText = snippetTemplateTextState,
            snippetNameTextError = snippetNameTextError,
            snippetTemplateTextError = snippetTemplateTextError,
            sharedSnippet = sharedSnippetState,
            onSnippetNameChange = snippetsViewModel::setSnippetNameText,
            onSnippetTemplateChange = snippetsViewModel::setSnippetTemplateText,
            onSharedSnippetChange = snippetsViewModel::setSharedSnippet,
            onSaveSnippetClicked = ResetSnippetsAndConversationAction(snippetsViewModel,conversationViewModel),
            checkValidInput = snippetsViewModel::isFormValid,
            focusManager = focusManager
        )
    }
}

/*
 * Builds the composable content of the save-snippet form. It feeds the form the snippets view
 * model's current field values and errors, and routes edits and validation back to that model.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import com.selderia.mobile.presentation.ui.composables.snippets.SaveSnippetForm
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import androidx.compose.ui.focus.FocusManager

/**
 * The returned lambda reads field values only when it runs. Saving goes through
 * ResetSnippetsAction, which receives both the snippets and new-message view models, while the
 * focus manager is passed straight to the form.
 */
internal fun SnippetsContentLambda(
    snippetsViewModel: SnippetsViewModel,
    focusManager: FocusManager,
    newMessageViewModel: NewMessageViewModel,
): @Composable () -> Unit = {
            SaveSnippetForm(
                snippetNameText = snippetsViewModel.snippetNameText.value,
                snippetTemplateText = snippetsViewModel.snippetTemplateText.value,
                sharedSnippet = snippetsViewModel.sharedSnippet.value,
                onSnippetNameChange = snippetsViewModel::setSnippetNameText,
                onSnippetTemplateChange = snippetsViewModel::setSnippetTemplateText,
                onSharedSnippetChange = snippetsViewModel::setSharedSnippet,
                snippetTemplateTextError = snippetsViewModel.snippetTemplateTextError,
                snippetNameTextError = snippetsViewModel.snippetNameTextError,
                checkValidInput = snippetsViewModel::isFormValid,
                onSaveSnippetClicked = ResetSnippetsAction(snippetsViewModel, newMessageViewModel),
                focusManager = focusManager,
            )
}

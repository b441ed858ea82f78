/*
 * Composable that binds SaveSnippetForm to SnippetsViewModel, reading the current name, template
 * and shared flag and passing the view model's setters and validator as callbacks; saving stores
 * the snippet, clears the form and sets NewMessageViewModel's bottom sheet type to the refreshing
 * state.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import com.selderia.mobile.presentation.ui.screens.utilitysreens.SaveSnippetForm
import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

@Composable
fun SnippetsScreenContent(
    snippetsViewModel: SnippetsViewModel,
    focusManager: FocusManager,
    newMessageViewModel: NewMessageViewModel,
) {

    val filledShortcut = snippetsViewModel.snippetNameText.value

    val filledTemplate = snippetsViewModel.snippetTemplateText.value

    val isShared = snippetsViewModel.sharedSnippet.value

    // The setters and validator go in as bound method references, so the form calls straight into
    // the view model; the error values are passed without unwrapping; in onSave, saveSnippet runs
    // before resetForm clears the fields.
    SaveSnippetForm(
        shortcutTitle = filledShortcut,

        shortcutTemplate = filledTemplate,

        shortcutTitleError = snippetsViewModel.snippetNameTextError,

        shortcutTemplateError = snippetsViewModel.snippetTemplateTextError,

        isShared = isShared,

        updateShortcutTitle = (snippetsViewModel::setSnippetNameText),

        updateShortcutTemplate = (snippetsViewModel::setSnippetTemplateText),

        onIsSharedChange = (snippetsViewModel::setSharedSnippetText),

        onSave = {
            snippetsViewModel.saveSnippet()
            snippetsViewModel.resetForm()
            newMessageViewModel.setBottomSheetType(ScreenState.RefreshingState)
        },

        isFormValid = (snippetsViewModel::checkValidInput),

        focusManager = focusManager
    )
}

/*
 * Shows the snippet save form, reading field values, errors and the shared flag from
 * SnippetsViewModel and sending each edit back through its setters. Saving asks the view model to
 * save and then hides the bottom sheet on the given scope. Whether input is valid is left to the
 * view model's isFormValid.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.focus.FocusManager
import com.selderia.mobile.presentation.ui.composables.snippets.SaveSnippetForm
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
class SnippetsFormContent(
    private val snippetsViewModel: SnippetsViewModel,
    private val focusManager: FocusManager,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) {

    @Composable
    operator fun invoke() {

        SaveSnippetForm(
            snippetNameText = snippetsViewModel.snippetNameText.value,
            snippetTemplateText = snippetsViewModel.snippetTemplateText.value,
            snippetNameTextError = snippetsViewModel.snippetNameTextError,
            snippetTemplateTextError = snippetsViewModel.snippetTemplateTextError,
            sharedSnippet = snippetsViewModel.sharedSnippet.value,
            onSnippetNameChange = snippetsViewModel::setSnippetNameText,
            onSnippetTemplateChange = snippetsViewModel::setSnippetTemplateText,
            onSharedSnippetChange = snippetsViewModel::setSharedSnippet,
            onSaveSnippetClicked = {
                snippetsViewModel.saveSnippet()
                coroutineScope.launch { bottomSheetState.hide() }
            },
            checkValidInput = snippetsViewModel::isFormValid,
            focusManager = focusManager,
        )
    }
}

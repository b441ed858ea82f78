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

        // Values are read from the view model's state on every recomposition, so edits typed
        // through the change callbacks show up in the form.
        SaveSnippetForm(
            snippetName = snippetsViewModel.snippetNameText.value,
            snippetTemplate = snippetsViewModel.snippetTemplateText.value,
            nameError = snippetsViewModel.snippetNameTextError,
            templateError = snippetsViewModel.snippetTemplateTextError,
            isShared = snippetsViewModel.sharedSnippet.value,
            onNameChange = snippetsViewModel::setSnippetNameText,
            onTemplateChange = snippetsViewModel::setSnippetTemplateText,
            onSharedChange = snippetsViewModel::setSharedSnippetText,
            onSave = {
                snippetsViewModel.saveSnippet()
                coroutineScope.launch { bottomSheetState.hide() }
            },
            isValid = snippetsViewModel::checkValidInput,
            focusManager = focusManager,
        )
    }
}

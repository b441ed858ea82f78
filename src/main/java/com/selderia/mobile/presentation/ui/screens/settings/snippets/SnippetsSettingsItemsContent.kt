/*
 * Connects the snippet list to its actions. SnippetsContent gets four callbacks, built from the
 * shared view model, coroutine scope, bottom sheet state and delete-dialog flag. Adding a snippet
 * opens the bottom sheet. Tapping or editing a snippet first selects it and then opens the sheet.
 * Deleting a snippet selects it and then raises the dialog flag.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SnippetsSettingsItemsContent(
    snippetsViewModel: SnippetsViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    showDeleteDialogState: MutableState<Boolean>,
    it: PaddingValues,
) {
    // ShowBottomSheetAction receives no view model, so this add callback cannot change the
    // selected snippet.
    SnippetsContent(
        snippetsViewModel = snippetsViewModel,
        onAddSnippetClicked = ShowBottomSheetAction(
            coroutineScope,
            bottomSheetState,
        ),
        onSnippetClicked = SnippetClickHandler(
            snippetsViewModel, coroutineScope, bottomSheetState
        ),
        onEditSnippetClick = SnippetActionHandler(
            snippetsViewModel, coroutineScope, bottomSheetState
        ),
        onDeleteSnippetClick = DeleteSnippetRequestHandler(
            snippetsViewModel,
            showDeleteDialogState
        )
    )
}

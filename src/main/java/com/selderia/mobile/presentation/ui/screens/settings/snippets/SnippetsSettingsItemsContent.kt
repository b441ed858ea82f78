package com.selderia.mobile.presentation.ui.screens.settings.snippets

import A.r0_2
import K.h2_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import kotlinx.coroutines.CoroutineScope

@Composable
fun SnippetsSettingsItemsContent(
    snippetsViewModel: SnippetsViewModel,
    coroutineScope: CoroutineScope,
    bottomSheetState: h2_2,
    showDeleteDialogState: MutableState<Boolean>,
    it: r0_2,
) {
    // Each callback builds a new handler object on every recomposition, and all handlers share the
    // same view model, scope and sheet state.
    SnippetsContent(
        viewModel = snippetsViewModel,
        collapseBottomSheetAction = CollapseBottomSheetAction(
            coroutineScope,
            bottomSheetState,
        ),
        onSnippetClick = SnippetClickHandler(
            snippetsViewModel, coroutineScope, bottomSheetState
        ),
        onEditSnippetRequest = SnippetActionHandler(
            snippetsViewModel, coroutineScope, bottomSheetState
        ),
        onDeleteSnippetRequest = DeleteSnippetRequestHandler(
            snippetsViewModel,
            showDeleteDialogState
        )
    )
}

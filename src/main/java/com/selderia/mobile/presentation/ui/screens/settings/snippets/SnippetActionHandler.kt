/*
 * Handles the edit action on a snippet. It first stores the snippet as the selected one in the
 * view model. It then launches a coroutine in the given scope, and that coroutine opens the modal
 * bottom sheet only if the sheet is not already visible.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import models.Snippet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class SnippetActionHandler(
    private val snippetsViewModel: SnippetsViewModel,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : (Snippet) -> Unit {
    override fun invoke(snippet: Snippet) {
        snippetsViewModel.setSelectedSnippet(snippet)
        coroutineScope.launch { bottomSheetExpandCoroutine(bottomSheetState) }
    }
}

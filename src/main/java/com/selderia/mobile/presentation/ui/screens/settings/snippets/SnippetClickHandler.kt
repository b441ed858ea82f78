/*
 * Handles a tap on a snippet by marking it as selected in the view model. It then launches
 * showBottomSheetIfHidden with the sheet state inside the supplied scope, so the suspending sheet
 * call runs outside the non-suspending click callback.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import models.Snippet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class SnippetClickHandler(
    private val snippetsViewModel: SnippetsViewModel,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : (Snippet) -> Unit {
    override fun invoke(snippet: Snippet) {
        snippetsViewModel.setSelectedSnippet(snippet)
        coroutineScope.launch { showBottomSheetIfHidden(bottomSheetState) }
    }
}

/*
 * Records the snippet as the selected one in the view model, then sets the flag that shows the
 * delete dialog.
 */
package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import models.Snippet

internal class DeleteSnippetRequestHandler(
    private val snippetsViewModel: SnippetsViewModel,
    private val showDeleteDialogState: MutableState<Boolean>,
) : (Snippet) -> Unit {
    override fun invoke(snippet: Snippet) {
        snippetsViewModel.setSelectedSnippet(snippet)
        showDeleteDialogState.value = true
    }
}

/*
 * Dismissing the snippets panel first resets the snippets form. It then sets the new-message
 * bottom sheet type to RefreshingState.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import com.selderia.mobile.presentation.ui.screens.ScreenState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

class SnippetsDismissAction(private val snippetsViewModel: SnippetsViewModel,
                            private val newMessageViewModel: NewMessageViewModel): () -> Unit {
    override fun invoke() {
        snippetsViewModel.resetForm()
        // Runs after resetForm, so the form is already reset when the sheet type changes.
        newMessageViewModel.setBottomSheetType(bottomSheetType = ScreenState.RefreshingState)
    }
}

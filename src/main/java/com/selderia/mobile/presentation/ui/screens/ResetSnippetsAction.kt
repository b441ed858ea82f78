/*
 * Confirms the snippet form: it saves the snippet, resets the form and switches the new-message
 * bottom sheet to the refreshing state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel

class ResetSnippetsAction(private val snippetsViewModel: SnippetsViewModel, private val newMessageViewModel: NewMessageViewModel) : Function0<Unit> {
    override fun invoke() {
        // Saving comes before resetForm; if the two were swapped, the save would run after the
        // form had been cleared.
        snippetsViewModel.saveSnippet()
        snippetsViewModel.resetForm()
        newMessageViewModel.setBottomSheetType(ScreenState.RefreshingState)
    }
}

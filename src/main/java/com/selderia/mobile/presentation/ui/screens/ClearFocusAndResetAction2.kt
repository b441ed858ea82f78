/*
 * Clears focus through the FocusManager, then asks the conversation view model to show the bottom
 * sheet in its loading state.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.focus.FocusManager
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.ui.screens.InteractionUiState

internal class ClearFocusAndResetAction2(
    private val focusManager: FocusManager,
    private val conversationViewModel: ConversationViewModel
) : () -> Unit {
    override fun invoke() {
        // Focus is dropped first, so no field still holds focus when the loading sheet is
        // requested.
        focusManager.clearFocus()
        conversationViewModel.showBottomSheetWithType(InteractionUiState.LoadingState)
    }

}

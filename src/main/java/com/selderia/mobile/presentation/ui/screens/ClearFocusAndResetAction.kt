/*
 * A no-argument callback that first clears keyboard focus without forcing it, then asks the
 * conversation view model to show its bottom sheet in the dismissed state.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.focus.FocusManager
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

internal class ClearFocusAndResetAction(
    private val focusManager: FocusManager,
    private val conversationViewModel: ConversationViewModel
) : Function0<Unit> {
    // Function0
    override fun invoke() {
        this.focusManager.clearFocus(false)
        this.conversationViewModel.showBottomSheetWithType(InteractionUiState.DismissedState)
    }
}

/*
 * Click handler that first clears focus and then asks the conversation view model to show its
 * bottom sheet in the empty state.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.focus.FocusManager
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

internal class ClearFocusAndShowEmptyAction(
    private val focusManager: FocusManager,
    private val conversationViewModel: ConversationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        // Focus is cleared before the sheet request, so the sheet change is made only after no
        // element holds focus.
        focusManager.clearFocus()
        conversationViewModel.showBottomSheetWithType(InteractionUiState.EmptyState)
    }
}

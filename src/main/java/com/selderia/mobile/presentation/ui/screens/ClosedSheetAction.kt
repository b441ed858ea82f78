/*
 * Click handler that prepares the custom schedule time in the conversation view model, and only
 * then switches the bottom sheet to its closed state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

internal class ClosedSheetAction(
    private val conversationViewModel: ConversationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        conversationViewModel.prepareScheduleCustomTime()
        conversationViewModel.showBottomSheetWithType(InteractionUiState.ClosedState)
    }
}

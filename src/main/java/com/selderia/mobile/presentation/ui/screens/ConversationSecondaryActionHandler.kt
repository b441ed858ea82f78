/*
 * Turns one fixed call into a no-argument function object, so a UI callback can ask the
 * conversation view model to show its bottom sheet with the dismissed state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

/** Passes [InteractionUiState.DismissedState] to [ConversationViewModel.showBottomSheetWithType]. */
class ConversationSecondaryActionHandler(
    private val conversationViewModel: ConversationViewModel
) : () -> Unit {
    override fun invoke() {
        conversationViewModel.showBottomSheetWithType(InteractionUiState.DismissedState)
    }
}

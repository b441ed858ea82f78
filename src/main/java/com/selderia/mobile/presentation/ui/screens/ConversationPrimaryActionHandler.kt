/*
 * Turns one fixed call into a no-argument function object, so a UI callback can ask the
 * conversation view model to show its bottom sheet with the expanded state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

/** Passes [InteractionUiState.ExpandedState] to [ConversationViewModel.showBottomSheetWithType]. */
class ConversationPrimaryActionHandler(
    private val conversationViewModel: ConversationViewModel
) : () -> Unit {
    override fun invoke() {
        conversationViewModel.showBottomSheetWithType(InteractionUiState.ExpandedState)
    }
}

/*
 * No-argument action that asks the conversation view model to show the bottom sheet with
 * InteractionUiState.RetryState.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlin.jvm.internal.Lambda

class DismissSelectionAction(private val conversationViewModel: ConversationViewModel): Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        conversationViewModel.showBottomSheetWithType(InteractionUiState.RetryState)
    }
}

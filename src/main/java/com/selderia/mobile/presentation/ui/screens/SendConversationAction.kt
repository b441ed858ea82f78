/*
 * Zero-argument action that resets the conversation view model's bottom sheet to
 * InteractionUiState.InitialState, whatever sheet type was showing before.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlin.jvm.internal.Lambda

internal class SendConversationAction(
    private val conversationViewModel: ConversationViewModel,
) : Lambda<Unit>(0),
    () -> Unit {
    override operator fun invoke() {
        conversationViewModel.setBottomSheetType(InteractionUiState.InitialState)
    }
}

/*
 * Resets the snippet form, then sets the conversation's bottom sheet to the expanded interaction
 * state. The two view models are updated in that order.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.snippets.SnippetsViewModel
import kotlin.jvm.internal.Lambda

internal class SnippetsClearAction(
    private val snippetsViewModel: SnippetsViewModel,
    private val conversationViewModel: ConversationViewModel,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        snippetsViewModel.resetForm()
        conversationViewModel.setBottomSheetType(
            InteractionUiState.ExpandedState
        )
    }
}

package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.ui.text.input.TextFieldValue as G_2
import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel

/**
 * Forwards each G_2 input change to the view model's mention-input handler.
 */
class ViewModelCallbackReference(
    private val viewModel: InteractionCommentsViewModel
) : (G_2) -> Unit {
    override fun invoke(query: G_2) {
        viewModel.updateMentionInput(query)
    }
}

package com.selderia.mobile.presentation.ui.screens.conversation

import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.viewmodels.conversation.InteractionCommentsViewModel

/**
 * Forwards each TextFieldValue input change to the view model's mention-input handler.
 */
class ViewModelCallbackReference(
    private val viewModel: InteractionCommentsViewModel
) : (TextFieldValue) -> Unit {
    override fun invoke(query: TextFieldValue) {
        viewModel.updateMentionInput(query)
    }
}

/*
 * Forwards every text-field change, as the full TextFieldValue with text and selection, to
 * updateMentionText on the view model.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel

internal class MessageInputChangeHandler(
    private val viewModel: TeamChatConversationViewModel,
) : (TextFieldValue) -> Unit {
    override fun invoke(value: TextFieldValue) {
        viewModel.updateMentionText(value)
    }
}

package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.R

sealed class ConversationMessage {
    object Empty : ConversationMessage()

    /**
     * Without explicit values the toast carries no text and uses the "hasn't been sent" error
     * string.
     */
    data class ShowToastMessage(
        val message: String? = null,
        val messageStringId: Int = R.string.interaction_hasnt_been_sent_error,
    ) : ConversationMessage()

    data class ShowSnackBarMessage(
        val message: String? = null,
        val messageStringId: Int = R.string.interaction_hasnt_been_sent_error,
    ) : ConversationMessage()
}

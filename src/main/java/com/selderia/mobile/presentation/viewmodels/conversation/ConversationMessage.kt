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
    ) : ConversationMessage() {
        /** A snackbar with a text (value) or, without one, the string resource messageRes. */
        constructor(value: String?, messageRes: Int?) :
            this(value, messageRes ?: R.string.interaction_hasnt_been_sent_error)

        /** A snackbar with the given text (or the default error when there is none). */
        constructor(value: String?) : this(message = value)
    }
}

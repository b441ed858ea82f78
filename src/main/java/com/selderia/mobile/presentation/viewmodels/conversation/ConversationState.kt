package com.selderia.mobile.presentation.viewmodels.conversation

/**
 * Sealed class representing different conversation UI states.
 */
sealed class ConversationState {
    /**
     * Either a string resource id or a raw message may be set; both default to null.
     */
    data class ErrorState(
        val messageResourceId: Int? = null,
        val message: String? = null
    ) : ConversationState()
}

package com.selderia.mobile.presentation.viewmodels.conversation

/**
 * Besides Error, only the cleared state is modelled here.
 */
sealed class ConversationState2 {
    data class Error(val message: String) : ConversationState2()
    object ClearedState : ConversationState2()
}

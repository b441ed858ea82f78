/*
 * Sealed conversation state: either an error carrying a message, or a cleared state.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

sealed class ConversationState2 {
    data class ErrorState(val message: String) : ConversationState2()
    object ClearedState : ConversationState2()
}

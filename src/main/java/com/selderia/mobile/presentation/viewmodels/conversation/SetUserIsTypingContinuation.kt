package com.selderia.mobile.presentation.viewmodels.conversation

/**
 * Body of the coroutine launched by `ConversationViewModel.setUserIsTyping`.
 */
internal suspend fun ConversationViewModel.setUserIsTypingContinuation(isTyping: Boolean, text: String) {
    // Suspends until the use case's flow completes, passing each emission to updateTypingState.
    userIsTypingUseCase(text, isTyping).collect(::updateTypingState)
}

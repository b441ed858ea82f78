package com.selderia.mobile.presentation.viewmodels.teamchat

// Nothing to do for this outcome.
internal suspend fun TeamChatConversationViewModel.UpdateInteractionStatusNoOpCoroutine() {
}

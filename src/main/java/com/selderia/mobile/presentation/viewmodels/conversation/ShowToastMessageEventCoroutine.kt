package com.selderia.mobile.presentation.viewmodels.conversation

suspend fun ConversationViewModel.showToastMessageEventCoroutine(message: String, messageStringId: Int?) {
    eventFlow.emit(
        ConversationMessage.ShowToastMessage(
            message,
            // Falls back to the default message string resource
            messageStringId
                ?: 2131886819
        )
    )
}

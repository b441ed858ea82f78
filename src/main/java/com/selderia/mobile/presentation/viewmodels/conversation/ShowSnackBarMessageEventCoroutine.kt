/*
 * Sends a snackbar event with the raw message and a string resource id. The caller suspends until
 * eventFlow accepts it.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

suspend fun ConversationViewModel.showSnackBarMessageEventCoroutine(message: String, messageStringId: Int) {
    eventFlow.emit(
        ConversationMessage.ShowSnackBarMessage(
            message,
            messageStringId
        )
    )
}

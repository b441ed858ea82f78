/*
 * Streams each reformulated version of the input into reformulateMessageState.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

suspend fun MessageReformulationViewModel.reformulateMessageCoroutine(textInput: String) {
    reformulateMessageUseCase.reformulateMessageWithSettings(
        textInput
    ).collect { message ->
        reformulateMessageState.value = message
        // Every emission reopens the popup after the new text is stored.
        showPopupState.value = true
    }
}

/*
 * Copies every emission of the available-languages use case into availableLanguages, suspending
 * until that flow completes.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

suspend fun ConversationViewModel.getAvailableLanguagesCoroutine() {
    availableTranslationLanguagesUseCase().collect {
        availableLanguages.value = it
    }
}

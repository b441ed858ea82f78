/*
 * Suspends while collecting translation preferences, copying each emission into the view model
 * through UserTranslationPrefsSink.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

internal suspend fun ConversationViewModel.collectUserTranslationPrefs() {
    getUserTranslationPrefsUseCase().collect(UserTranslationPrefsSink(this))
}

package com.selderia.mobile.presentation.viewmodels.settings.translation

/**
 * Events emitted by the translation preferences view model.
 */
sealed class TranslationPreferencesEvent {
    /**
     * Show a message to the user.
     */
    data class ShowMessageEvent(
        val messageText: String,
        val messageResId: Int,
    ) : TranslationPreferencesEvent()
}

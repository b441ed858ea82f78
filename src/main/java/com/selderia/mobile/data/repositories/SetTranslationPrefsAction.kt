/*
 * Sends the chosen translation language and enable flag as one request body to the translation API
 * and returns whatever that call returns.
 */
package com.selderia.mobile.data.repositories

import translation.body.UserTranslationPreferencesBody

private class SetTranslationPrefsAction(
    private val repository: TranslationRepository,
    private val language: String,
    private val translation: Boolean,
) {

    suspend operator fun invoke() = repository.translationApi.updateTranslationPreferences(
        body = UserTranslationPreferencesBody(
            translationLanguage = language,
            enableTranslation = translation,
        )
    )
}

package com.selderia.mobile.data.repositories

import api.TranslationApi
import translation.body.UserTranslationPreferencesBody

/** PUTs the user's translation preferences (the API's setTranslationPreferences). */
suspend fun TranslationApi.updateTranslationPreferences(body: UserTranslationPreferencesBody) =
    setTranslationPreferences(body)

/** The translation-preferences body under its field names: target language and whether translation is on. */
internal fun UserTranslationPreferencesBody(translationLanguage: String, enableTranslation: Boolean) =
    UserTranslationPreferencesBody(language = translationLanguage, translation = enableTranslation)

/** Sets the preferences with no language chosen (sent as an empty language). */
suspend fun TranslationRepository.setUserTranslationPrefs(language: String?, userTranslation: Boolean) =
    setUserTranslationPrefs(language.orEmpty(), userTranslation)

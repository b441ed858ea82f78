/*
 * Declares the translation use cases the presentation layer calls: translating a text, reading and
 * saving the user's preferences, and listing the languages on offer. Each one is invoked like a
 * function and reports its outcome as a flow of UiResult values, which the caller collects.
 */
package com.selderia.mobile.domain.usecases

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.Flow
import translation.model.TranslatedText
import translation.model.TranslationLanguage
import translation.model.TranslationPreferences

/** Translates a text into a language; fails without a language. */
interface MessageTranslator {
    operator fun invoke(text: String, language: String?): Flow<UiResult<TranslatedText>>
}

/** The user's translation preferences. */
interface GetUserTranslationPrefsBinding {
    operator fun invoke(): Flow<UiResult<TranslationPreferences>>
}

/** The languages translation offers. */
interface GetAvailableTranslationLanguagesBinding {
    operator fun invoke(): Flow<UiResult<List<TranslationLanguage>>>
}

/** Saves the user's translation preferences. */
interface SetUserTranslationPrefsContract {
    operator fun invoke(language: String, translation: Boolean): Flow<UiResult<TranslationPreferences>>
}

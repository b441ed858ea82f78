/*
 * Fronts the translation API for reading and updating a user's translation preferences, listing
 * languages and translating text. Every call runs inside safeApiCall and its outcome goes through
 * toResult, so callers get a Result instead of the raw response.
 */
package com.selderia.mobile.data.repositories

import api.TranslationApi
import com.selderia.mobile.data.network.Result
import repositories.LocaleApi
import translation.body.TranslateTextBody
import translation.body.UserTranslationPreferencesBody
import translation.model.TranslatedText
import translation.model.TranslationLanguage
import translation.model.TranslationPreferences

class TranslationRepository(
    internal val translationApi: TranslationApi
) : BaseRepository(), LocaleApi {

    /**
     * A failure result is passed through unchanged.
     */
    override suspend fun getUserTranslationPrefs(): Result<TranslationPreferences> = safeApiCall {
        translationApi.getTranslationPreferences()
    }.toResult()

    /**
     * The language list is returned as the API gives it, with no filtering or sorting here.
     */
    override suspend fun getAvailableLanguages(): Result<List<TranslationLanguage>> = safeApiCall {
        translationApi.getLanguages()
    }.toResult()

    /**
     * Returns the preferences as the server stored them. Failures keep their original error
     * result.
     */
    override suspend fun setUserTranslationPrefs(language: String, userTranslation: Boolean): Result<TranslationPreferences> =
        safeApiCall {
            // The language and the translation flag are sent together, so every update must supply
            // both.
            translationApi.setTranslationPreferences(
                UserTranslationPreferencesBody(language = language, translation = userTranslation)
            )
        }.toResult()

    override suspend fun translateText(text: String, language: String): Result<TranslatedText> = safeApiCall {
        // The language argument becomes the body's target field.
        translationApi.postTranslation(
            TranslateTextBody(text = text, target = language)
        )
    }.toResult()
}

package com.selderia.mobile.data.repositories

import api.TranslationApi
import com.selderia.mobile.data.network.Result
import repositories.LocaleApi
import translation.SetTranslationPreferences
import translation.body.TranslateTextBody
import translationdata.ChannelInfo
import translationdata.Language
import translationdata.TranslatedText

class TranslationRepository(
    private val translationApi: TranslationApi
) : BaseRepository(), LocaleApi {

    /**
     * Only the nested channelInfo is kept on success. A failure result is passed through
     * unchanged.
     */
    override suspend fun getUserTranslationPrefs(): Result<ChannelInfo> = safeApiCall {
        translationApi.getTranslationPreferences()
    }.toResult().map({ Result.Success(it.data.channelInfo) }, { it })

    override suspend fun getAvailableLanguages(): Result<List<Language>> = safeApiCall {
        translationApi.getLanguages()
    }.toResult()

    /**
     * The response body is discarded, so success yields Unit. Failures keep their original error
     * result.
     */
    override suspend fun updateTranslationPrefs(language: String, userTranslation: Boolean): Result<Unit> =
        safeApiCall {
            translationApi.setTranslationPreferences(
                SetTranslationPreferences(userLanguage = language, userTranslation = userTranslation)
            )
        }.toResult().map({ Result.Success(Unit) }) { it }

    /**
     * The API response is returned as-is after conversion to Result, with no reshaping.
     */
    override suspend fun translateText(text: String, language: String): Result<TranslatedText> = safeApiCall {
        translationApi.postTranslation(
            TranslateTextBody(text = text, language = language)
        )
    }.toResult()
}

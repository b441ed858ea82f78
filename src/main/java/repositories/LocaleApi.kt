package repositories

import com.selderia.mobile.data.network.Result
import translation.model.TranslatedText
import translation.model.TranslationLanguage
import translation.model.TranslationPreferences

/**
 * The translation repository (implemented by TranslationRepository): the user's translation
 * preferences, the languages on offer, and translating a text.
 */
interface LocaleApi {
    suspend fun getUserTranslationPrefs(): Result<TranslationPreferences>

    suspend fun getAvailableLanguages(): Result<List<TranslationLanguage>>

    suspend fun setUserTranslationPrefs(language: String, userTranslation: Boolean): Result<TranslationPreferences>

    suspend fun translateText(text: String, language: String): Result<TranslatedText>
}

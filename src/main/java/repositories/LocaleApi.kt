package repositories

import com.selderia.mobile.data.network.Result
import app.translation.ChannelInfo
import app.translation.TranslatedText
import app.translation.TranslationLanguage

/**
 * getChannelInfo may succeed with a null value.
 */
interface LocaleApi {
    suspend fun translate(text: String, targetLanguage: String): Result<TranslatedText>

    suspend fun getLanguages(): Result<List<TranslationLanguage>>

    suspend fun getChannelInfo(): Result<ChannelInfo?>

    suspend fun setTranslationEnabled(
        showTranslation: Boolean,
        language: String
    )
}

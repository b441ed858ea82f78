package translation.model

import com.google.gson.annotations.SerializedName

/**
 * The user's translation settings: target language code and whether translation is on
 * (same keys as UserTranslationPreferencesBody).
 */
data class TranslationPreferences(
    val language: String?,
    @SerializedName("translation") val enabled: Boolean,
)

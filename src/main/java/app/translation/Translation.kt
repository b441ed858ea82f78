package app.translation

import com.google.gson.annotations.SerializedName

/**
 * A message's automatic translation: the language it was translated to and the translated text.
 */
data class Translation(
    @SerializedName("translation_language") val translationLanguage: String,
    @SerializedName("message_translation") val messageTranslation: String,
) {
    /** The translated text. */
    val text: String
        get() = messageTranslation
}

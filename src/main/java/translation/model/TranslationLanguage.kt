package translation.model

import com.google.gson.annotations.SerializedName

/**
 * A language messages can be translated to: its code ("fr"), English name and own name.
 */
data class TranslationLanguage(
    val code: String,
    val name: String,
    @SerializedName("native_name") val nativeName: String,
)

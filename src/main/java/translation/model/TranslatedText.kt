package translation.model

/**
 * Answer of POST translation: the text in the target language.
 */
data class TranslatedText(
    val text: String,
)

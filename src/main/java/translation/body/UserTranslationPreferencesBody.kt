/*
 * Immutable value pairing a language string with a translation on/off flag.
 */
package translation.body

data class UserTranslationPreferencesBody(
    val language: String,
    val translation: Boolean
)

/*
 * Immutable value pairing a text with a target string, with generated equality.
 */
package translation.body

data class TranslateTextBody(
    val text: String,
    val target: String
)

package api

/**
 * Answer of POST reformulate_message: the text rewritten, and the tone it was written in (a
 * app.persona.MessageTone value, e.g. "formal").
 */
data class ReformulatedMessage(
    val text: String,
    val tone: String?,
) {
    /** The reformulated text. */
    fun text(): String = text

    /** The tone the text was written in; UNDEFINED when none was given. */
    fun tone(): app.persona.MessageTone = app.persona.MessageTone.fromValue(tone ?: "")
}

package api

/**
 * Answer of POST reformulate_message: the text rewritten, and the tone it was written in (a
 * app.persona.MessageTone value, e.g. "formal").
 */
data class ReformulatedMessage(
    val text: String,
    val tone: String?,
)

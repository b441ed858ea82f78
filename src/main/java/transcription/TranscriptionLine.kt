package transcription

/**
 * One line of a call transcription as shown: the speaker as the line's title, then the text.
 */
data class TranscriptionLine(
    val title: String,
    val text: String,
)

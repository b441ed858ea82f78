package transcription

/**
 * One line of a call transcription as stored in the interaction body (JSON): who spoke and what.
 */
data class TranscriptionContent(
    val speaker: String,
    val text: String,
)

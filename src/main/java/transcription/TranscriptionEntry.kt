package transcription

/** One titled line of a call transcription (speaker, text). */
typealias TranscriptionEntry = TranscriptionLine

package transcripts

/** One titled line of a call transcription (speaker, text). */
typealias TranscriptionEntry = transcription.TranscriptionLine

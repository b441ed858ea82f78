package api

/** The interaction classification (call sentiment, transcription) endpoints. */
typealias InteractionClassificationApi = InteractionInfoApi

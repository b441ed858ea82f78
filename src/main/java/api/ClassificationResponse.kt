/*
 * The sentiment answer nests data, then result, then a caller and a receiver sentiment; each
 * sentiment is a label with an optional score, and a null data means no analysis.
 */
package api

/**
 * Answer of POST get_interaction_info: the call's sentiment analysis, absent while none was made.
 */
data class ClassificationResponse(
    val data: ClassificationData?,
) {
    data class ClassificationData(
        val result: CallSentimentResult,
    )
}

/** Sentiment of both sides of a call. */
data class CallSentimentResult(
    val caller: PartySentiment,
    val receiver: PartySentiment,
) {
    data class PartySentiment(
        val sentiment: SentimentLabel,
    )

    data class SentimentLabel(
        val label: String,
        val score: Double? = null,
    )
}

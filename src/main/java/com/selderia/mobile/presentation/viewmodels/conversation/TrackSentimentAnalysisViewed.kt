/*
 * Sends a SENTIMENT_ANALYSIS_VIEWED analytics event through trackAnalyticsEventUseCase, tagged
 * with the conversation id, whether the conversation type is "contacts", the call type's value and
 * both sentiments.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.CallType

suspend inline fun ConversationViewModel.TrackSentimentAnalysisViewed(
    callType: CallType,
    callerSentiment: String?,
    receiverSentiment: String?,
) {
    // Either sentiment may be null and goes into the map as is.
    trackAnalyticsEventUseCase(
        AnalyticsEvent.SENTIMENT_ANALYSIS_VIEWED,
        mapOf(
            AnalyticsParam.CONVERSATION_ID to id,
            AnalyticsParam.IS_CONTACT to (type == "contacts"),
            AnalyticsParam.AUDIO_TYPE to callType.value,
            AnalyticsParam.CALLER_SENTIMENT to callerSentiment,
            AnalyticsParam.RECEIVER_SENTIMENT to receiverSentiment,
        ),
    )
}

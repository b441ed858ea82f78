/*
 * Reports that an audio summarization was viewed, with the conversation id, contact flag, audio
 * type, summary length and duration.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.CallType
import kotlin.jvm.internal.Ref

/**
 * Body of the coroutine launched by `ConversationViewModel.trackAudioSummarizationViewed`.
 */
internal suspend fun ConversationViewModel.trackAudioSummarizationContinuation(
    callType: CallType,
    summarizationLength: Int,
    audioDuration: Ref.ObjectRef<Double>,
) {
    // audioDuration is a Ref, so its element is read when the map is built; a null element is sent
    // as 0.
    trackAnalyticsEventUseCase(
        AnalyticsEvent.AUDIO_SUMMARIZATION_VIEWED,
        mapOf(
            AnalyticsParam.CONVERSATION_ID to id,
            AnalyticsParam.IS_CONTACT to (type == "contacts"),
            AnalyticsParam.AUDIO_TYPE to callType.value,
            AnalyticsParam.SUMMARIZATION_LENGTH to summarizationLength,
            AnalyticsParam.AUDIO_DURATION to (audioDuration.element ?: 0),
        ),
    )
}

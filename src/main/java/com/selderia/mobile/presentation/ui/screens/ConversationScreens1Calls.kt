/*
 * Gives ConversationViewModel's state and actions the names the conversation screen's helpers use.
 * Each getter or function forwards straight to one view-model member, so reads and writes reach
 * the same MutableState objects the view model owns. The function property and the
 * getCurrentInteractionChannelId function read the same value. The property's @JvmName keeps its
 * JVM getter from having the same signature as that function. Only submitCallSentiments has logic
 * of its own: it maps the interaction's content type to a call type and sends a
 * sentiment-analysis-viewed analytics event from the view model's coroutine scope.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState
import app.model.UserChannel
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import contact.dto.BlockedStatus
import schedule.ScheduleMessage
import androidx.lifecycle.viewModelScope
import api.CallSentimentResult
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam
import app.analytics.CallType
import app.interaction.ContentType
import com.selderia.mobile.domain.model.Sentiment
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

// ConversationViewModel members the small conversation classes of this package (helper screens1)
// call under other names than the view model declares them: each forwards to the declared member.

/** Whether the conversation's contact or channel is blocked. */
internal val ConversationViewModel.userBlockState: MutableState<BlockedStatus> get() = isBlockedStatus

/** Calls a number picked in an interaction; the flag tells whether the call is tied to the contact. */
internal fun ConversationViewModel.startOutgoingCall(phoneNumber: String, isVideoCall: Boolean) =
    makeOutgoingCall(phoneNumber, isVideoCall)

/** Calls the conversation's contact on its current channel. */
internal fun ConversationViewModel.startCallToContact() = callCurrentContact()

/** Reloads the contact's channels. */
internal fun ConversationViewModel.loadConversationChannelData() = getContactChannels()

/** Schedules the composed message at the picked time. */
internal fun ConversationViewModel.onScheduleMessageSelected(scheduleMessage: ScheduleMessage) =
    scheduleMessage(scheduleMessage)

/** Channel id of the conversation's interactions (null while unknown). */
internal fun ConversationViewModel.getCurrentInteractionChannelId(): String? = interactionChannelIdValue

/** Channel id of the conversation's interactions (null while unknown). */
internal val ConversationViewModel.currentInteractionChannelId: String? @JvmName("currentInteractionChannelIdProperty") get() = interactionChannelIdValue

/** The contact's channel the conversation is on. */
internal val ConversationViewModel.selectedChannel: MutableState<UserChannel?> get() = contactCurrentChannelState

/** The call-sentiment analysis of the interaction whose sheet is open. */
internal val ConversationViewModel.callSentimentState: MutableState<UiResult<CallSentimentResult>>
    get() = callSentimentAnalysisFlow

/**
 * Records that the user viewed the call's sentiment analysis, with both parties' sentiment
 * labels; a missed call's analysis counts as a voicemail's.
 */
internal fun ConversationViewModel.submitCallSentiments(
    mainBodyType: ContentType,
    callerSentiment: String,
    receiverSentiment: String,
) {
    // Only MISSED_CALL maps to VOICEMAIL; every other content type, including voicemail-like ones,
    // is reported as CALL. For example, a MISSED_CALL body sends CallType.VOICEMAIL.value as
    // AUDIO_TYPE.
    val callType = if (mainBodyType != ContentType.MISSED_CALL) CallType.CALL else CallType.VOICEMAIL
    // The function returns at once and the event is sent in the background. The handler receives
    // any exception the tracker throws, so a failed send is only printed and doesn't crash the
    // app. The job is cancelled if the view model is cleared first.
    viewModelScope.launch(CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() }) {
        // A null conversation id is sent as an empty string. IS_CONTACT is true only when the view
        // model's type is exactly "contacts".
        trackAnalyticsEventUseCase.trackEvent(
            AnalyticsEvent.SENTIMENT_ANALYSIS_VIEWED,
            mapOf(
                AnalyticsParam.CONVERSATION_ID to (id ?: ""),
                AnalyticsParam.IS_CONTACT to (type == "contacts"),
                AnalyticsParam.AUDIO_TYPE to callType.value,
                AnalyticsParam.CALLER_SENTIMENT to callerSentiment,
                AnalyticsParam.RECEIVER_SENTIMENT to receiverSentiment,
            ),
        )
    }
}

package com.selderia.mobile.presentation.ui.screens

import app.interaction.ContentType
import app.interaction.Interaction
import app.schedule.ScheduledMessageDto
import transcripts.TranscriptionEntry

/** Which content the conversation screen's modal bottom sheet shows. */
sealed class ConversationBottomSheet {
    /** Nothing is shown; set whenever the sheet is hidden. */
    object None : ConversationBottomSheet()

    /** Options (copy...) for the selected interaction. */
    object InteractionOptions : ConversationBottomSheet()

    /** Player of a call recording. */
    data class CallRecording(
        val interaction: Interaction,
        val callType: ContentType,
        val recordUrl: String,
    ) : ConversationBottomSheet()

    /** Sentiment of both sides of the recorded call whose player was open. */
    data class CallSentiment(val state: InteractionUiState.BodyDirectionState) : ConversationBottomSheet()

    /** Summary of an interaction. */
    data class Summary(val interaction: Interaction) : ConversationBottomSheet()

    /** Transcription of a recorded call. */
    data class Transcription(
        val interaction: Interaction,
        val transcription: List<TranscriptionEntry>?,
    ) : ConversationBottomSheet()

    /** Snippet list. */
    object Snippets : ConversationBottomSheet()

    /** Form that saves a new snippet. */
    object AddSnippet : ConversationBottomSheet()

    /** Composer options (snippets, schedule, reformulate, Zoom, Calendly, attachments...). */
    object ComposerOptions : ConversationBottomSheet()

    /** Choice of the channel the message is sent from. */
    object ChannelSelection : ConversationBottomSheet()

    /** Preset times for scheduling the message. */
    object ScheduleMessage : ConversationBottomSheet()

    /** Date and time pickers for a custom schedule time. */
    object ScheduleMessageCustomTime : ConversationBottomSheet()

    /** One scheduled message. */
    data class ScheduledMessage(val scheduledMessage: ScheduledMessageDto) : ConversationBottomSheet()

    /** Choice of the translation language. */
    object Translation : ConversationBottomSheet()

    /** Tone and character of message reformulation. */
    object ReformulationSettings : ConversationBottomSheet()
}

/*
 * Closed set of UI states for showing an interaction, so a when over them can be exhaustive
 * without an else branch. States without data are singleton objects, while the others are classes
 * holding the interaction, content type, text or audio URL the screen needs to draw them.
 */
package com.selderia.mobile.presentation.ui.screens

import app.interaction.ContentType
import app.interaction.Direction
import app.interaction.Interaction
import transcripts.TranscriptionEntry

sealed class InteractionUiState {
    object InitialState : InteractionUiState()
    /**
     * Data-carrying states are plain classes, not data classes, so two instances with equal fields
     * are not equal and compare by reference.
     */
    class BodyDirectionState(val direction: Direction, val mainBodyType: ContentType) : InteractionUiState()
    object LoadingState : InteractionUiState()
    /**
     * The transcription list is nullable while the interaction is not, so this state may carry no
     * transcript at all, which differs from an empty list.
     */
    class TranscriptionState(val transcription: List<TranscriptionEntry>?, val interaction: Interaction) : InteractionUiState()
    class SummarizationState(val summarization: String, val interaction: Interaction) : InteractionUiState()
    object EmptyState : InteractionUiState()
    object ErrorState : InteractionUiState()
    object RetryState : InteractionUiState()
    object DismissedState : InteractionUiState()
    object ClosedState : InteractionUiState()
    object ExpandedState : InteractionUiState()
    object CollapsedState : InteractionUiState()
    object SelectedState : InteractionUiState()
    /**
     * audioUrl may be null, so anything that renders this state has to handle a missing URL.
     */
    class InteractionAudioState(val interaction: Interaction, val interactionBodyItemType: ContentType, val audioUrl: String?) : InteractionUiState()
}

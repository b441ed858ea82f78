/*
 * Builds the call sentiment sheet body by branching on the view model's callSentimentState:
 * Success shows both parties' sentiment details, Idle a preview, Failure an error message, and
 * anything else an empty spacer.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.interaction.Direction
import com.selderia.mobile.presentation.ui.composables.conversation.classification.callsentiment.CallSentimentBottomSheetPreview
import com.selderia.mobile.presentation.ui.composables.conversation.classification.callsentiment.CallSentimentBottomSheetView
import com.selderia.mobile.presentation.ui.composables.conversation.classification.callsentiment.ErrorMessage
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

/**
 * The state is read inside the returned lambda, so each run reflects the current value rather than
 * the one present when the lambda was built.
 */
internal fun SentimentBarContent(
    conversationViewModel: ConversationViewModel,
    bodyState: InteractionUiState.BodyDirectionState
): @Composable () -> Unit = {
    run {
        val value = conversationViewModel.callSentimentState.value
        val modifier: Modifier = Modifier
        if (value is UiResult.Success) {
            // A Success whose value is null throws a NullPointerException here.
            val pair = value.value!!
            // For an INBOUND call with pair (A, B), firstParty is B and secondParty is A; any
            // other direction keeps A then B.
            val direction = bodyState.direction
            val direction2 = Direction.INBOUND
            // For inbound calls the two sides of the sentiment pair are shown swapped
            val firstParty =
                if (direction == direction2) {
                    pair.second
                } else {
                    pair.first
                }
            val secondParty =
                if (bodyState.direction == direction2) {
                    pair.first
                } else {
                    pair.second
                }
            // The contact name joins given and family names with a space and trims it; with no
            // contact loaded an empty name is passed.
            CallSentimentBottomSheetView(
                modifier.padding(vertical = 24.dp),
                "",
                conversationViewModel.contactState.value?.let { "${it.givenName} ${it.familyName}".trim() } ?: "",
                firstParty.details,
                secondParty.details,
                false,
                CallSentimentsAction(conversationViewModel, bodyState, value),
            )
            // Returning here keeps the Idle, Failure and fallback branches from also drawing.
            return@run
        }
        if (value is UiResult.Idle) {
            CallSentimentBottomSheetPreview(
                modifier = modifier.padding(vertical = 24.dp),
            )
        } else {
            if (value is UiResult.Failure) {
                ErrorMessage(
                    errorMessage = value.errorMessage,
                    errorMessageId = value.errorStringRes ?: 2131886793,
                    modifier = modifier.padding(vertical = 24.dp),
                )
            } else {
                // Every remaining UiResult case ends here and draws only a full-width spacer.
                Spacer(modifier.fillMaxWidth())
            }
        }
    }
}

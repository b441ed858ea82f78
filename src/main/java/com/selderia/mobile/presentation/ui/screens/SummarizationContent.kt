/*
 * Composable content that shows a text button only when the transcription's interaction has a
 * summarization. Tapping the button passes that summary to SendSummarizationAction.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.material.TextButton
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

fun SummarizationContent(
    interactionState: InteractionUiState.TranscriptionState,
    conversationViewModel: ConversationViewModel,
): @Composable () -> Unit = {
        run {
            // A null summarization renders nothing. The state passed on is always a
            // TranscriptionState, which satisfies the cast inside SendSummarizationAction.
            interactionState.interaction.summarization?.let { summarization ->
                TextButton(
                    SendSummarizationAction(conversationViewModel, summarization, interactionState),
                    content = ConversationScreenSingletons.lambda_1,
                )
            }
        }
}

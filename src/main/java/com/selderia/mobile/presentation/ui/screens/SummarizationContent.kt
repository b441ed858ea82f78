package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

/**
 * Shows a summarization button only when the interaction has a summary.
 */
class SummarizationContent(
    private val interactionState: InteractionUiState.TranscriptionState,
    private val conversationViewModel: ConversationViewModel,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Composition is skipped only when the inputs are unchanged and the composer allows
        // skipping. Otherwise the content is emitted.
        if ((changed and 0xb) != 2 || !composer.skipping) {
            // A null summarization emits nothing, so no button appears.
            interactionState.interaction.summarization?.let { summarization ->
                TextButton(
                    SendSummarizationAction(conversationViewModel, summarization, interactionState),
                    null,
                    false,
                    null,
                    null,
                    null,
                    null,
                    null,
                    ConversationScreenSingletons.lambda_1,
                    composer,
                    805306368,
                    510,
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

/*
 * Zero-argument callback that reads the caller's and the receiver's sentiment labels from a
 * successful sentiment result and submits them, together with the conversation's main body type,
 * to the conversation view model.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import app.interaction.ContentType
import kotlin.jvm.internal.Lambda
import api.CallSentimentResult

internal class CallSentimentsAction(
    private val conversationViewModel: ConversationViewModel,
    private val it: InteractionUiState,
    private val callSentimentsState: UiResult.Success<CallSentimentResult>,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // The cast throws unless the interaction state is a BodyDirectionState.
        val conversationMainBodyType: ContentType =
            (it as InteractionUiState.BodyDirectionState).mainBodyType
        // Both reads use !!, so a Success with null data throws before anything is submitted.
        val callerSentiment: String = callSentimentsState
            .data!!
            .caller
            .sentiment
            .label
        val receiverSentiment: String = callSentimentsState
            .data!!
            .receiver
            .sentiment
            .label
        conversationViewModel.submitCallSentiments(conversationMainBodyType, callerSentiment, receiverSentiment)
    }
}

/*
 * Loads sentiment analysis for one interaction, scoped to the current user's tenant, and streams
 * each result into callSentimentAnalysisFlow.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import kotlinx.coroutines.flow.first

suspend fun ConversationViewModel.getCallSentimentAnalysisCoroutine(interactionId: String) {
    val user = userRepository.observeCurrentUser().first()
    // Only the first user emission is read. With no user or tenant id, it returns without calling
    // the use case.
    val tenantId = user?.data?.tenantId ?: return

    callSentimentAnalysisUseCase(
        tenantId,
        interactionId
    )
        .collect {
            callSentimentAnalysisFlow.value = it
        }
}

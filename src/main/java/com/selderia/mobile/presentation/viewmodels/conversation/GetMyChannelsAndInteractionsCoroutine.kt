/*
 * Collects the channels use case flow into GetMyChannelsAndInteractionsCollector until the flow
 * completes.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

suspend fun ConversationViewModel.getMyChannelsAndInteractionsCoroutine() {
    internalChannelsUseCase().collect(GetMyChannelsAndInteractionsCollector(this))
}

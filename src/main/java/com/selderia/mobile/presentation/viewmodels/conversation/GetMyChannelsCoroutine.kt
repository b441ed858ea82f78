/*
 * Collects the channels use case flow into GetMyChannelsCollector until the flow completes.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

suspend fun ConversationViewModel.getMyChannelsCoroutine() {
    internalChannelsUseCase().collect(GetMyChannelsCollector(this))
}

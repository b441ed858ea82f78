/*
 * Unblocks the sender of a selected recent interaction. It uses the number-blocking use case when
 * no contact is linked and the channel-blocking one otherwise, and passes each emitted result to
 * the view model's unblock handler.
 */
package com.selderia.mobile.presentation.viewmodels.home

import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector
import chat.recent.RecentInteraction

internal class UnblockChannelCoroutine(
    private val selectedRecentInteraction: RecentInteraction,
    private val model: RecentInteractionViewModel
) {
    suspend operator fun invoke() {
        when (selectedRecentInteraction.contactId) {
            null -> {
                // With neither a contact id nor an unclassified channel id, no request is made and
                // no result reaches the view model.
                selectedRecentInteraction.unclassifiedChannelId?.let {
                    model.blockNumberUseCase.execute(it, false)
                        .collect(NumberUnblockResultCollector(model, selectedRecentInteraction))
                }
            }

            else -> {
                model.blockChannelUseCase.execute(selectedRecentInteraction.contactId, false)
                    .collect(ChannelUnblockResultCollector(model, selectedRecentInteraction))
            }
        }
    }

    /**
     * Both collectors forward results identically; the two classes only record which use case
     * produced the result.
     */
    internal class NumberUnblockResultCollector(
        private val model: RecentInteractionViewModel,
        private val selectedRecentInteraction: RecentInteraction
    ) : FlowCollector<UiResult<*>> {
        override suspend fun emit(value: UiResult<*>) {
            model.handleUnblockResult(value, selectedRecentInteraction)
        }
    }

    internal class ChannelUnblockResultCollector(
        private val model: RecentInteractionViewModel,
        private val selectedRecentInteraction: RecentInteraction
    ) : FlowCollector<UiResult<*>> {
        override suspend fun emit(value: UiResult<*>) {
            model.handleUnblockResult(value, selectedRecentInteraction)
        }
    }
}

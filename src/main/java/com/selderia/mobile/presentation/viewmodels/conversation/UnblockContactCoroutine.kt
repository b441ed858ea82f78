/*
 * Unblocks the conversation's contact and mirrors the flow into isBlockedStatus. Idle shows
 * IN_PROGRESS and Success shows UNBLOCKED. Failure restores the state saved in the view model.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.presentation.viewmodels.UiResult
import contact.dto.BlockedStatus
import kotlinx.coroutines.flow.FlowCollector

object UnblockContactCoroutine {

  suspend fun unblockContact(viewModel: ConversationViewModel) {
    // Passes the view model's id and true to the use case, and routes every emission through
    // UnblockContactCollector.
    viewModel.unblockContactUseCase(viewModel.id, true).collect(UnblockContactCollector(viewModel))
  }

  class UnblockContactCollector(private val viewModel: ConversationViewModel) :
    FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
      if (value is UiResult.Idle) {
        viewModel.isBlockedStatus.value = BlockedStatus.IN_PROGRESS
      } else if (value is UiResult.Success) {
        viewModel.isBlockedStatus.value = BlockedStatus.UNBLOCKED
      } else if (value is UiResult.Failure) {
        // Only a saved is_blocked_channel of exactly true restores BLOCKED; false, a missing key
        // or any other value falls back to UNBLOCKED.
        viewModel.isBlockedStatus.value =
          when (viewModel.state.get<Any?>("is_blocked_channel")) {
            true -> BlockedStatus.BLOCKED
            else -> BlockedStatus.UNBLOCKED
          }
      }
    }
  }
}

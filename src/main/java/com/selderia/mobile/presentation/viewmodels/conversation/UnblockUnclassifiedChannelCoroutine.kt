/*
 * Unblocks an unclassified channel by id and tracks progress in isBlockedStatus. The mapping is
 * the same as for contact unblocking: Idle gives IN_PROGRESS and Success gives UNBLOCKED. Failure
 * restores the state saved in the view model.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.presentation.viewmodels.UiResult
import contact.dto.BlockedStatus
import kotlinx.coroutines.flow.FlowCollector

object UnblockUnclassifiedChannelCoroutine {

  suspend fun unblockUnclassifiedChannel(
      viewModel: ConversationViewModel,
      unclassifiedChannelId: String,
  ) {
    // The channel id comes from the caller rather than from the view model.
    viewModel
      .unblockUnclassifiedChannelUseCase(unclassifiedChannelId, true)
      .collect(UnblockUnclassifiedChannelCollector(viewModel))
  }

  class UnblockUnclassifiedChannelCollector(private val viewModel: ConversationViewModel) :
    FlowCollector<UiResult<*>> {
    override suspend fun emit(value: UiResult<*>) {
      if (value is UiResult.Idle) {
        viewModel.isBlockedStatus.value = BlockedStatus.IN_PROGRESS
      } else if (value is UiResult.Success) {
        viewModel.isBlockedStatus.value = BlockedStatus.UNBLOCKED
      } else if (value is UiResult.Failure) {
        // On failure, the is_blocked_channel key decides the status: exactly true gives BLOCKED,
        // and anything else, including a missing key, gives UNBLOCKED.
        viewModel.isBlockedStatus.value =
          when (viewModel.state.get<Any?>("is_blocked_channel")) {
            true -> BlockedStatus.BLOCKED
            else -> BlockedStatus.UNBLOCKED
          }
      }
    }
  }
}

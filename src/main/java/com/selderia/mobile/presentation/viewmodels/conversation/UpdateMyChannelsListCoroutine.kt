/*
 * Keeps only channels whose type matches the view model's type, and reselects by type when the
 * selection is incomplete. It then stores the first phone channel value found in the unfiltered
 * list.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.model.UserChannel

fun updateMyChannelsListCoroutine(viewModel: ConversationViewModel, channels: List<UserChannel>) {
  viewModel.myChannelsFlow.value = channels.filter { it.channelType == viewModel.type }
  when {
    // Even when this condition holds, a null type leaves the selection unchanged.
    viewModel.myCurrentChannelFlow.value == null ||
      viewModel.finalInteractionContactChannelValue == null -> {
      viewModel.type?.let { viewModel.selectChannelsByType(it) }
    }
  }

  val phoneChannel = channels.firstOrNull { it.channelType == "phone" }?.channelValue ?: ""
  viewModel.setInternalPhoneChannelValue(phoneChannel)
}

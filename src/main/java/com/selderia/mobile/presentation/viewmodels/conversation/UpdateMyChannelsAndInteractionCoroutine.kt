/*
 * Refreshes the user's channel list and the selection after channels arrive. Only types the view
 * model allows are kept, and the yobi channel is appended when YOBI is allowed. The phone channel
 * value is then stored. The current channel is then chosen from the final interaction type, or
 * from the contact's first channel.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log
import app.model.ChannelType
import app.model.UserChannel

fun updateMyChannelsAndInteractionCoroutine(
    viewModel: ConversationViewModel,
    channels: List<UserChannel>,
) {
  Log.d("myLog", "ConversationViewModel $channels")
  viewModel.myChannelsFlow.value =
    channels
      .filter { viewModel.availableChannelsTypeSet.contains(ChannelType.fromValue(it.channelType)) }
      .let {
        val temp = it.toMutableList()
        // The yobi entry goes last, and it is added even when no incoming channel survives the
        // filter.
        if (viewModel.availableChannelsTypeSet.contains(ChannelType.YOBI)) {
          temp.add(UserChannel.yobi)
        }

        temp.toList()
      }

  // Searches the unfiltered list for the first "phone" channel; if there is none, an empty string
  // is stored.
  val phoneChannel = channels.firstOrNull { it.channelType == "phone" }?.channelValue ?: ""
  viewModel.setInternalPhoneChannelValue(phoneChannel)
  when (val interactionChannelType = viewModel.finalInteractionChannelType) {
    null -> {
      // An empty contact channel list leaves the current selection unchanged.
      if (viewModel.contactChannelsState.value.isNotEmpty()) {
        viewModel.setContactCurrentChannel(viewModel.contactChannelsState.value[0])
      }
    }
    else -> {
      Log.d(
        "myLog",
        "ConversationViewModel getMyChannelsAndInteractions setting channels type ${viewModel.finalInteractionChannelType}",
      )
      viewModel.setChannelsFromTypeOrDefault(interactionChannelType)
    }
  }
}

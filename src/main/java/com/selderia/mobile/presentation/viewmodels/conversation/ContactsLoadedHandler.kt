/*
 * Success callback for loaded channels: it stores the non-email channels as the contact channel
 * state and adds every channel's type to the view model's available type set. It then launches a
 * coroutine in viewModelScope to process the contact channels.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.launch
import app.model.ChannelType
import app.model.UserChannel

internal class ContactsLoadedHandler(
    private val viewModel: ConversationViewModel
) : (Result.Success<List<UserChannel>>) -> Unit {
    override fun invoke(resource: Result.Success<List<UserChannel>>) {
        // A null list skips everything, including the launch.
        resource.value?.let { userSchedules ->
            viewModel.contactChannelsState.value = userSchedules.filter {
                it.channelType != ChannelType.EMAIL.value
            }
            // Email channels are left out of the state above but still counted here.
            userSchedules.forEach {
                viewModel.availableChannelsTypeSet.add(ChannelType.fromValue(it.channelType))
            }

            viewModel.viewModelScope.launch(block = ConversationContactChannelsLaunch(viewModel, null))
        }
    }
}

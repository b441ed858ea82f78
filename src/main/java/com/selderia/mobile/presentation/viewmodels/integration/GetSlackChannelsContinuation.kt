/*
 * Loads the Slack channel list through the view model's repository and stores it in the channels
 * state as a UiResult, or as a Failure when the list is null. Failures send the error body to the
 * view model's error emitter from a coroutine in its scope.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.launch

private class GetSlackChannelsContinuation(
    private val viewModel: SlackSettingsViewModel
) {
    suspend fun run() {
        val result = viewModel.readRepository().getSlackChannels()
        result.handle(
            success = { resource ->
                viewModel.readChannelsState().value =
                    resource.value?.let {
                        UiResult.Success(it)
                    } ?: UiResult.Failure(false, "List is null")

                if (viewModel.readSelectedChannel().value == null) {
                    // A channel name stored earlier, such as by the parameters load, lets the
                    // selection be restored once the channels arrive.
                    if (viewModel.slackChannelName != null) {
                        viewModel.setSelectedChannelByName()
                    }
                }
            },
            failure = { failure ->
                viewModel.viewModelScope.launch {
                    val errorBody = failure.errorBody
                    viewModel.emitErrorFromBody(errorBody)
                }
            }
        )
    }
}

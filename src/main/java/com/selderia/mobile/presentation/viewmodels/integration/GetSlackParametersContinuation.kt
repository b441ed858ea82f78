/*
 * Fetches the Slack integration parameters and clears the loading flag whether the call succeeds
 * or fails. On success it merges the returned values into the view model's parameter list. If the
 * channel-name parameter is present, its value is stored on the view model and the matching
 * channel is selected. Failures send the error body to the view model's error emitter from a
 * coroutine in its scope.
 */
package com.selderia.mobile.presentation.viewmodels.integration

import androidx.lifecycle.viewModelScope
import constants.IntegrationParameterKey
import kotlinx.coroutines.launch
import app.integration.model.AttributeItem

private class GetSlackParametersContinuation(
    private val viewModel: SlackSettingsViewModel
) {
    suspend fun run() {
        val result = viewModel.readRepository().getSlackParameters()
        result.handle(
            success = { resource ->
                viewModel.readLoadingState().value = false
                val channelItem =
                    resource.value?.find { item ->
                        item.name == IntegrationParameterKey.SLACK_CHANNEL_NAME.value
                    }
                channelItem?.let {
                    viewModel.slackChannelName = it.value
                    viewModel.setSelectedChannelByName()
                }
                resource.value?.forEach { remoteAttribute ->
                    val localAttributeIndex =
                        viewModel.readParametersState().indexOfFirst { localAttribute ->
                            localAttribute.name == remoteAttribute.name
                        }
                    // Remote attributes with no local entry of the same name are dropped, and
                    // matches are replaced in place, so the local list keeps its order and size.
                    if (localAttributeIndex != -1) {
                        viewModel.readParametersState()[localAttributeIndex] =
                            AttributeItem(remoteAttribute.name, remoteAttribute.value)
                    }
                }
            },
            failure = { failure ->
                viewModel.readLoadingState().value = false
                viewModel.viewModelScope.launch {
                    val errorBody = failure.errorBody
                    viewModel.emitErrorFromBody(errorBody)
                }
            }
        )
    }
}

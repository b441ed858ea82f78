/*
 * Forwards each channel list that reaches the flow to the view model's
 * updateInteractionsInBackground, including lists kept on refreshing or failed results.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.model.UserChannel
import com.selderia.mobile.presentation.viewmodels.UiResult
import kotlinx.coroutines.flow.FlowCollector

class GetMyChannelsCollector(private val model: ConversationViewModel): FlowCollector<UiResult<List<UserChannel>>> {
    override suspend fun emit(value: UiResult<List<UserChannel>>) {
        when (value) {
            // Loading and Idle carry no list, so nothing runs; Refreshing and Failure forward only
            // when their list is non-null.
            UiResult.Loading, UiResult.Idle -> Unit
            is UiResult.Success -> model.updateInteractionsInBackground(value.value)
            is UiResult.Refreshing -> value.value?.let { channels -> model.updateInteractionsInBackground(channels) }
            is UiResult.Failure -> value.value?.let { channels -> model.updateInteractionsInBackground(channels) }
        }
    }
}

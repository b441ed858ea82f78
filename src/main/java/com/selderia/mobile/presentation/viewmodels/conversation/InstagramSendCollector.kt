/*
 * Flow collector for Instagram sends that passes each result to the view model's social-send
 * handler. It adds the temporary message id given at construction and fixes the channel to
 * Instagram.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.FlowCollector
import app.model.ChannelType

class InstagramSendCollector(
    private val viewModel: ConversationViewModel,
    private val temporaryId: Long
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleSocialSendResult(
            result = value,
            temporaryId = temporaryId,
            channelType = ChannelType.INSTAGRAM
        )
    }
}

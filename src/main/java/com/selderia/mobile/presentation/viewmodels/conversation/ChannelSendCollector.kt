/*
 * Flow collector that passes each send result to the view model's social-send handler, with the
 * temporary message id and channel type fixed at construction.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.flow.FlowCollector
import app.model.ChannelType

class ChannelSendCollector(
    private val viewModel: ConversationViewModel,
    private val temporaryId: Long,
    private val channelType: ChannelType
) : FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) {
        viewModel.handleSocialSendMessageResponse(value, temporaryId, channelType)
    }
}

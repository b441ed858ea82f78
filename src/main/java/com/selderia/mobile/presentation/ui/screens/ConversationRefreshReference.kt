/*
 * Callback that asks the conversation view model to reload its channel data each time it is
 * invoked.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel

class ConversationRefreshReference(
    private val viewModel: ConversationViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.loadConversationChannelData()
    }
}

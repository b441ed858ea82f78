/*
 * Zero-argument callback that calls resetComposeState on the given view model each time it is
 * invoked.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel

internal class ConversationViewModelCallAction(
    private val viewModel: TeamChatConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.resetComposeState()
    }
}

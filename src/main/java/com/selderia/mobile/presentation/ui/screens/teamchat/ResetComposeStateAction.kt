/*
 * Resets the conversation view model's compose state when invoked, as a no-argument callback.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel

internal class ResetComposeStateAction(
    private val receiver: TeamChatConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.resetComposeState()
    }
}

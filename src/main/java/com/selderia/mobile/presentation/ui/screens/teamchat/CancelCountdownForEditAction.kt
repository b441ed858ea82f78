/*
 * Cancels the view model's edit countdown when invoked, for use wherever a no-argument callback is
 * expected.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel

internal class CancelCountdownForEditAction(
    private val receiver: TeamChatConversationViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.cancelCountdownForEdit()
    }
}

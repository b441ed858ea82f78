/*
 * Calls the view model's toggleComposeMode when invoked, as a no-argument callback; it clears no
 * input by itself.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel

internal class ResetConversationInput(
    private val teamChatConversationViewModel: TeamChatConversationViewModel
) : () -> Unit {
    override fun invoke() { // Toggle compose mode
        teamChatConversationViewModel.toggleComposeMode()
    }
}

/*
 * Wraps a message click as a no-argument callback that asks TeamChatConversationViewModel to play
 * that message's voice memo.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import app.chat2.Message
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel

class ConversationItemClick(
    private val teamChatConversationViewModel: TeamChatConversationViewModel,
    private val item: Message
) : Function0<Unit> {
    override fun invoke() {
        teamChatConversationViewModel.playVoiceMemo(item)
    }
}

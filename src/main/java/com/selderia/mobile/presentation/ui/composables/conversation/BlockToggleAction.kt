package com.selderia.mobile.presentation.ui.composables.conversation

import chat.recent.RecentInteraction
import contact.dto.BlockedStatus
import com.selderia.mobile.presentation.ui.screens.home.BlockChannelAction
import com.selderia.mobile.presentation.ui.screens.home.ToggleBlockAction

/**
 * Used as a plain () -> Unit callback that chooses unblock or block at tap time.
 */
class BlockToggleAction(
    private val recentInteraction: RecentInteraction?,
    private val onUnblockClick: ToggleBlockAction,
    private val onBlockClick: BlockChannelAction
) : () -> Unit {
    override fun invoke() {
        // A null interaction or any status other than BLOCKED falls through to blocking.
        if (recentInteraction?.blockStatus == BlockedStatus.BLOCKED) {
            onUnblockClick()
        } else {
            onBlockClick()
        }
    }
}

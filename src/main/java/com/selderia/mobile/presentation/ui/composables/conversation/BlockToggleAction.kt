/*
 * Works as a no-argument callback that chooses between unblock and block from the interaction's
 * current block status.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

import chat.recent.RecentInteraction
import contact.dto.BlockedStatus

class BlockToggleAction(
    private val recentInteraction: RecentInteraction?,
    private val onUnblock: () -> Unit,
    private val onBlock: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // A null interaction, or any status other than BLOCKED, falls through to onBlock.
        if (recentInteraction?.blockStatus == BlockedStatus.BLOCKED) {
            onUnblock()
        } else {
            onBlock()
        }
    }
}

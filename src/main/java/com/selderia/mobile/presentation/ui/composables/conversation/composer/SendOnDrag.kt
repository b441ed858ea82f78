/*
 * Wraps sendMessage as an Offset handler that ignores the position; the send icon's tap handler.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.ui.geometry.Offset

class SendOnDrag(
    private val sendMessage: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        sendMessage()
    }
}

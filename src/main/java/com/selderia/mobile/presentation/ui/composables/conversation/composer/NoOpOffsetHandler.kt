/*
 * No-op Offset handler, passed as the send icon's onDoubleTap.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.ui.geometry.Offset

object NoOpOffsetHandler : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
    }
}

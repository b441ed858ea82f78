/*
 * Wraps a callback as an Offset handler that ignores the position; used for the send icon's long
 * press.
 */
package com.selderia.mobile.presentation.ui.composables.conversation.composer

import androidx.compose.ui.geometry.Offset

class ScheduleOnDrag(
    private val showScheduleMessageBottomSheet: () -> Unit,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        showScheduleMessageBottomSheet()
    }
}

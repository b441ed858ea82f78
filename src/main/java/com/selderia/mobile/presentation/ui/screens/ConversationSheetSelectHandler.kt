/*
 * Handles picking a scheduled message in the conversation bottom sheet: it reports the message to
 * the view model, starts hiding the sheet in the given scope, then tells the view model to dismiss
 * the sheet.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ModalBottomSheetState
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import schedule.ScheduleMessage

internal class ConversationSheetSelectHandler(
    private val conversationViewModel: ConversationViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : (ScheduleMessage) -> Unit {
    override fun invoke(message: ScheduleMessage) {
        conversationViewModel.onScheduleMessageSelected(message)
        // hide suspends while the sheet animates, so it runs in a coroutine, and
        // dismissBottomSheet below is called without waiting for it to finish.
        scope.launch { bottomSheetState.hide() }
        conversationViewModel.dismissBottomSheet()
    }

}

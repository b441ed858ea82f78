/*
 * Handles a chosen schedule time by passing it to the conversation view model and then closing the
 * modal bottom sheet. Closing happens in two parts: the sheet's hide animation runs in the given
 * coroutine scope, and the view model is told the sheet is dismissed.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import schedule.ScheduleMessage

@OptIn(ExperimentalMaterialApi::class)
class ScheduleMessageCallback(
    private val conversationViewModel: ConversationViewModel,
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState
) : (ScheduleMessage) -> Unit {
    override fun invoke(scheduleMessageTime: ScheduleMessage) {
        conversationViewModel.scheduleMessage(scheduleMessageTime)
        // hide is a suspending call, so it has to run in a coroutine; launch returns at once.
        scope.launch {
            bottomSheetState.hide()
        }
        // This runs right after the launch and does not wait for the hide animation to finish.
        conversationViewModel.dismissBottomSheet()
    }
}

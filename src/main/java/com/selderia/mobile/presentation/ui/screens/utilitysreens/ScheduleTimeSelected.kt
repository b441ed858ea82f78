/*
 * Handles a chosen ScheduleMessage in three steps. It passes the message to the view model,
 * launches the hiding of the modal bottom sheet in the given scope, and then clears the view
 * model's bottom sheet type.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import androidx.compose.material.ModalBottomSheetState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import schedule.ScheduleMessage

class ScheduleTimeSelected(
    private val newMessageViewModel: NewMessageViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState,
) : (ScheduleMessage) -> Unit {
    override fun invoke(scheduleMessageTime: ScheduleMessage) {
        newMessageViewModel.onScheduleMessageClicked(scheduleMessageTime)
        // ModalBottomSheetState.hide suspends, so it needs a coroutine. launch returns without
        // waiting, so hideBottomSheetType is called before hide() is known to have finished.
        scope.launch {
            sheetState.hide()
        }
        newMessageViewModel.hideBottomSheetType()
    }
}

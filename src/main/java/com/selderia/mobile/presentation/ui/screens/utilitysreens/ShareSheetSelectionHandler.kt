/*
 * Implements the callback for picking a scheduled message in the bottom sheet: it forwards the
 * choice to the view model, starts hiding the sheet and clears the sheet type.
 */
package com.selderia.mobile.presentation.ui.screens.utilitysreens

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.selderia.mobile.presentation.viewmodels.conversation.NewMessageViewModel
import schedule.ScheduleMessage

@OptIn(ExperimentalMaterialApi::class)
class ShareSheetSelectionHandler(
    private val newMessageViewModel: NewMessageViewModel,
    private val scope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
): Function1<ScheduleMessage, Unit>{
    override fun invoke(scheduleMessage: ScheduleMessage) {
        newMessageViewModel.onScheduleMessageClicked(scheduleMessage)
        // hide() suspends while it animates, so it runs in a launched coroutine, and
        // hideBottomSheetType below is called at once, without waiting for it.
        scope.launch {
            sheetState.hide()
        }
        newMessageViewModel.hideBottomSheetType()
    }

}

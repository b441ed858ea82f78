/*
 * Logs a debug line, then emits ConversationEvent.Show on the view model's bottom-sheet event flow
 * to ask for the sheet to open.
 */
package com.selderia.mobile.presentation.viewmodels.schedulemessage

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationEvent
import android.util.Log

internal suspend fun ScheduledMessagesViewModel.showBottomSheetCoroutine(){
    Log.d("ScheduledMessagesViewModel", "showBottomSheet: ")
    _bottomSheetEventFlow.emit(ConversationEvent.Show)
}

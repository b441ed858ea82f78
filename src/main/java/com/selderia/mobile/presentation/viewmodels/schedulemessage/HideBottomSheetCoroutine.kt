/*
 * Emits ConversationEvent.Hide on the view model's bottom-sheet event flow to ask for the sheet to
 * close.
 */
package com.selderia.mobile.presentation.viewmodels.schedulemessage

import com.selderia.mobile.presentation.viewmodels.conversation.ConversationEvent

internal suspend fun ScheduledMessagesViewModel.hideBottomSheetCoroutine(){
    _bottomSheetEventFlow.emit(ConversationEvent.Hide)

}

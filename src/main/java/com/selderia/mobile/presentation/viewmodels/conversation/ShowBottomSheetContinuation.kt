package com.selderia.mobile.presentation.viewmodels.conversation

import android.util.Log

/**
 * Body of the coroutine launched by `ConversationViewModel.showBottomSheet`.
 */
internal suspend fun ConversationViewModel.showBottomSheetContinuation() {
    Log.d("ConversationVM", "showBottomSheet: ")
    // emit suspends until the event is delivered to the channel, so this coroutine waits for it.
    bottomSheetEventChannel.emit(ConversationEvent.Show)
}

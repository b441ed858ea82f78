/*
 * Turns bottom-sheet events from the conversation view model into calls on a Material modal sheet
 * state. ViewConversationScreen collects the view model's bottomSheetEvents flow with it. Show
 * opens the sheet; Hide closes it and then clears the selected interaction; any other event is
 * ignored.
 */
package com.selderia.mobile.presentation.ui.screens

import android.util.Log
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationEvent
import kotlinx.coroutines.flow.FlowCollector

@OptIn(ExperimentalMaterialApi::class)
class BottomSheetEventCollector(private val bottomSheetState: ModalBottomSheetState, private val conversationViewModel: ConversationViewModel): FlowCollector<ConversationEvent> {
    override suspend fun emit(value: ConversationEvent) {
        when (value) {
            is ConversationEvent.Show -> {
                Log.d("ConversationScreen", "ViewConversationScreen: Show bottom sheet")
                bottomSheetState.show()
            }
            is ConversationEvent.Hide -> {
                // hide() suspends until the closing animation ends, so the selection is cleared
                // only after the sheet is gone, and the next event waits until then.
                bottomSheetState.hide()
                conversationViewModel.clearCurrentSelectedInteraction()
            }
            else -> Unit
        }
    }
}

package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A class to handle the show bottom sheet action
class ShowBottomSheetAction(
    private val isCurrentUserCreator: Boolean,
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    /**
     * Changes the bottom sheet state in the given coroutine scope, only for the room's creator
     */
    override fun invoke() {
        // Anyone who is not the creator gets nothing from this call, so for them the sheet stays
        // as it is.
        if (isCurrentUserCreator) {
            // The state change runs asynchronously in the given scope, after invoke returns.
            coroutineScope.launch {
                bottomSheetState.show()
            }
        }
    }
}

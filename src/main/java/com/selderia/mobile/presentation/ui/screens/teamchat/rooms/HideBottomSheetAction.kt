package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// A class to handle the hide bottom sheet action
class HideBottomSheetAction(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    /**
     * Changes the bottom sheet state in the given coroutine scope
     */
    override fun invoke() {
        // Launched because the call on ModalBottomSheetState runs inside a coroutine; each
        // invocation starts a new one.
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }
}

package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A lambda function for launching the bottom sheet display coroutine.
 */
internal class LaunchBottomSheetCoroutine(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    /**
     * show() suspends while the sheet animates, so it runs in a coroutine on the given scope and
     * invoke returns before the sheet is visible.
     */
    override fun invoke() {
        coroutineScope.launch {
            bottomSheetState.show()
        }
    }
}

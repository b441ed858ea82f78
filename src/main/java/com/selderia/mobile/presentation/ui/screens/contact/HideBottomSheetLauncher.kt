/*
 * Hides the modal bottom sheet from a plain click callback by launching the suspending hide in the
 * given coroutine scope.
 */
package com.selderia.mobile.presentation.ui.screens.contact

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class HideBottomSheetLauncher(
    private val coroutineScope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
) : () -> Unit {
    public override operator fun invoke() {
        // Cancelling that scope also cancels a hide that has not finished.
        coroutineScope.launch {
            bottomSheetState.hide()
        }
    }
}

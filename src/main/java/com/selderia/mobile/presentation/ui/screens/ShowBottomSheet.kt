/*
 * Suspends while the modal bottom sheet is shown, so it must be called from a coroutine.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.material.ModalBottomSheetState

internal suspend fun showBottomSheet(modalBottomSheetState: ModalBottomSheetState) {
    modalBottomSheetState.show()
}

/*
 * Suspends until the given modal bottom sheet is shown, on each run call.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.material.ModalBottomSheetState

internal class BottomSheetShowEffect(
    private val bottomSheetState: ModalBottomSheetState
) {
    suspend fun run() {
        bottomSheetState.show()
    }
}

/*
 * Suspends until the given modal bottom sheet finishes hiding, on each run call.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.material.ModalBottomSheetState

internal class BottomSheetHideEffect(
    private val bottomSheetState: ModalBottomSheetState
) {
    suspend fun run() {
        bottomSheetState.hide()
    }
}

package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.material.ModalBottomSheetState as h2_2

/**
 * Suspending effect that runs the hide call on the given bottom sheet state.
 */
internal class BottomSheetHideEffect(
    private val bottomSheetState: h2_2
) {
    suspend fun run() {
        bottomSheetState.hide()
    }
}

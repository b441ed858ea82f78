package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.material.ModalBottomSheetState as h2_2

/**
 * Suspending effect that runs the show call on the given bottom sheet state.
 */
internal class BottomSheetShowEffect(
    private val bottomSheetState: h2_2
) {
    suspend fun run() {
        bottomSheetState.show()
    }
}

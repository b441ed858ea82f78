package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

/**
 * Opens the bottom sheet unless it is already visible.
 */
@OptIn(ExperimentalMaterialApi::class)
suspend fun showBottomSheetIfHidden(
    bottomSheetState: ModalBottomSheetState,
) {
    // The check and show() are not atomic, so two overlapping callers can both call show().
    if (!bottomSheetState.isVisible)
        bottomSheetState.show()
}

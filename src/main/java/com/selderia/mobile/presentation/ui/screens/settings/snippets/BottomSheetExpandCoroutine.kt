package com.selderia.mobile.presentation.ui.screens.settings.snippets

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

// Opens the sheet unless it is already visible.
@OptIn(ExperimentalMaterialApi::class)
internal suspend fun bottomSheetExpandCoroutine(bottomSheetState: ModalBottomSheetState) {
    // Checking first avoids re-running the open call on a sheet already shown.
    if (!bottomSheetState.isVisible)
        bottomSheetState.show()
}

package com.selderia.mobile.presentation.ui.screens.settings.snippets

import K.h2_2

// Opens the sheet unless it is already visible.
internal suspend fun bottomSheetExpandCoroutine(bottomSheetState: h2_2) {
    // Checking first avoids re-running the open call on a sheet already shown.
    if (!bottomSheetState.d())
        bottomSheetState.e()
}

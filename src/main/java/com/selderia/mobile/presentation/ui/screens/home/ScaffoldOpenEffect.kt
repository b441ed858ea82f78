package com.selderia.mobile.presentation.ui.screens.home

import K.C2_2
import K.P0_2
import androidx.compose.ui.platform.H0_2

/**
 * Suspending effect that hides the software keyboard, if any, before moving the scaffold state
 * toward Open.
 */
class ScaffoldOpenEffect(
    private val keyboardController: H0_2?,
    private val scaffoldState: C2_2
) {
    suspend fun run() {
        // Null-safe call: with no keyboard controller the keyboard step is skipped and the
        // animation still runs.
        keyboardController?.c()
        // Animate the scaffold's inner state to Open, passing its current float state value
        val swipeableState = scaffoldState.a.a
        swipeableState.a(P0_2.Open, swipeableState.h.value)
    }
}

/*
 * Writes a new FAB state into shared Compose state; because it is a MutableState, composables
 * reading it recompose after the write.
 */
package com.selderia.mobile.presentation.ui.screens.home

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.ui.composables.FabButtonState

class FabButtonStateUpdater(
    private val fabButtonState: MutableState<FabButtonState>,
) : Function1<FabButtonState, Unit> {
    override fun invoke(state: FabButtonState) {
        fabButtonState.value = state
    }
}

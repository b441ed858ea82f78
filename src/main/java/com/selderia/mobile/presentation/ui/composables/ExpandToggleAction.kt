/*
 * Works out the opposite of the transition's current FAB state and hands it to the callback; the
 * transition is never modified here, so the toggle takes effect only if the callback applies it.
 */
package com.selderia.mobile.presentation.ui.composables

import androidx.compose.animation.core.MutableTransitionState

// Toggles the FAB between its expanded and collapsed state
class ExpandToggleAction(
    private val stateChanged: (FabButtonState) -> Unit,
    private val transition: MutableTransitionState<FabButtonState>
) : () -> Unit {
    override fun invoke() {
        val fabButtonState = if (transition.currentState == FabButtonState.EXPANDED) {
            FabButtonState.COLLAPSED
        } else {
            FabButtonState.EXPANDED
        }
        stateChanged.invoke(fabButtonState)
    }
}

/*
 * Callback writing the chosen FabButtonState into shared Compose state, so composables reading
 * that state recompose with the new value.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import androidx.compose.runtime.MutableState
import com.selderia.mobile.presentation.ui.composables.FabButtonState

class FabStateSetter(
    private val fabButtonState: MutableState<FabButtonState>
) : Function1<FabButtonState, Unit> {
    override fun invoke(fabState: FabButtonState) {
        fabButtonState.value = fabState
    }
}

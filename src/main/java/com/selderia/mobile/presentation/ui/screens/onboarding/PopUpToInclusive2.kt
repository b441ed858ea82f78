package com.selderia.mobile.presentation.ui.screens.onboarding

/**
 * Sets the single flag on the pop-up builder, so the popped destination is removed along with
 * everything above it.
 */
internal object PopUpToInclusive2 : Function1<S2.H_2, Unit> {
    override fun invoke(popUpToBuilder: S2.H_2) {
        popUpToBuilder.a = true
    }
}

package com.selderia.mobile.presentation.ui.screens.settings

/**
 * Empty action function for callbacks that don't need implementation.
 */
internal object EmptyAction2 : () -> Unit {
    /**
     * A single shared instance serves every caller, so no new lambda is allocated.
     */
    override fun invoke() {}
}

package com.selderia.mobile.presentation.ui.screens

/** Action that does nothing. */
object NoOpAction3 : () -> Unit {
    /**
     * Empty on purpose, for slots that require an action but need no behaviour.
     */
    override fun invoke() {
    }
}

package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

/**
 * Empty action
 */
object EmptyAction2 : () -> Unit {
    /**
     * Empty implementation
     */
    override fun invoke() {
        // Do nothing
    }
}

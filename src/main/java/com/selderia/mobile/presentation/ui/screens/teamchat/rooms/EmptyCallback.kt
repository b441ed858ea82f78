package com.selderia.mobile.presentation.ui.screens.teamchat.rooms

/**
 * Empty callback
 */
object EmptyCallback : () -> Unit {
    /**
     * Empty invoke method
     */
    override fun invoke() {
        // Empty implementation
    }
}

/*
 * Shared no-op callback for places that need a () -> Unit but should do nothing.
 */
package com.selderia.mobile.presentation.ui.screens.home

object EmptyAction : () -> Unit {
    override fun invoke() {
        // Do nothing
    }
}

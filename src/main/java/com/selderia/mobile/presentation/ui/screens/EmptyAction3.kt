/*
 * Shared no-argument callback that does nothing, for slots that require a handler.
 */
package com.selderia.mobile.presentation.ui.screens

internal object EmptyAction3 : () -> Unit {
    override fun invoke() {
    }
}

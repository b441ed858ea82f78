/*
 * Wraps a callback as a no-argument function object whose invocation simply runs that callback.
 */
package com.selderia.mobile.presentation.ui.screens

class ClickForwardingAction(private val onClick: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        onClick()
    }
}

/*
 * Wraps a removal callback as a no-argument action that runs it on each invocation.
 */
package com.selderia.mobile.presentation.ui.screens

class RemoveForwardingAction(private val remove: () -> Unit) : Function0<Unit> {
    override fun invoke() {
        remove()
    }

}

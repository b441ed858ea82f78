/*
 * A single shared function object whose invocation does nothing, for callbacks that must be given.
 */
package com.selderia.mobile.presentation.ui.screens.auth

object NoOpAction : () -> Unit {
    override fun invoke() {
        // No operation
    }
}

/*
 * Singleton no-argument callback whose invocation has no effect.
 */
package com.selderia.mobile.presentation.ui.screens

object EmptyCallback : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}

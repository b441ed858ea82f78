/*
 * Stateless singleton callback that does nothing when it is invoked.
 */
package com.selderia.mobile.presentation.ui.screens

object EmptyAction : () -> Unit {
    override fun invoke() {
        // No-op.
    }
}

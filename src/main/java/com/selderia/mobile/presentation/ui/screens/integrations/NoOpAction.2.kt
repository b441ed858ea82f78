/*
 * A shared function object that takes no arguments and does nothing when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}

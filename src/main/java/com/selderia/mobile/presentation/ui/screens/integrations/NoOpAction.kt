/*
 * A single shared click handler whose invoke does nothing.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Wraps an onLink lambda in a class and forwards every invoke to it.
 */
package com.selderia.mobile.presentation.ui.screens.integrations

class OnLinkAction(private val onLink: () -> Unit) : () -> Unit {
    override fun invoke() {
        onLink()
    }
}

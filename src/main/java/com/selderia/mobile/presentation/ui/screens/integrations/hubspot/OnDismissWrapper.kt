package com.selderia.mobile.presentation.ui.screens.integrations.hubspot

/**
 * Forwards to the given dismiss callback.
 */
class OnDismissWrapper(
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each call forwards directly, with no guard against being invoked more than once.
        onDismiss.invoke()
    }
}

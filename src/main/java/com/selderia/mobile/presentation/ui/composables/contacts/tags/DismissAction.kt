/*
 * No-argument action that only forwards to the wrapped dismiss callback.
 */
package com.selderia.mobile.presentation.ui.composables.contacts.tags

class DismissAction(private val onDismiss: () -> Unit) : () -> Unit {
    override fun invoke() {
        onDismiss.invoke()
    }

}

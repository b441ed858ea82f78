/*
 * Wraps an open-contact callback as a function object that forwards each call.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

class OpenContactAction(private val openContact: () -> Unit) : () -> Unit {
    override fun invoke() {
        openContact()
    }
}

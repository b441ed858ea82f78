/*
 * Wraps a String callback as a function object, forwarding each value unchanged.
 */
package com.selderia.mobile.presentation.ui.composables.schedulemessages

class MessageInputChangeHandler(private val onMessageInputChanged: (String) -> Unit) : (String) -> Unit {
    override fun invoke(value: String) {
        onMessageInputChanged(value)
    }
}

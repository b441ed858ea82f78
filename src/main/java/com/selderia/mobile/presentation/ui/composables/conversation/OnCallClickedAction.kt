/*
 * Wraps a call-click callback as a function object that forwards each call.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

class OnCallClickedAction(private val onCallClicked: () -> Unit) : () -> Unit {
    override fun invoke() {
        onCallClicked()
    }
}

/*
 * Wraps a back-press callback as a function object that forwards each call.
 */
package com.selderia.mobile.presentation.ui.composables.conversation

class OnBackPressedAction(private val onBackPressed: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}

/*
 * Wraps a callback as a function object; invoking it simply runs the callback.
 */
package com.selderia.mobile.presentation.ui.screens.settings

class OnClickAction(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}

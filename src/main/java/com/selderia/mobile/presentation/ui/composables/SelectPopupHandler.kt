/*
 * Wraps a popup-showing callback as a function object that calls it once per invoke.
 */
package com.selderia.mobile.presentation.ui.composables

class SelectPopupHandler(
    private val showSelectPopup: () -> Unit
) : () -> Unit {
    override fun invoke() {
        showSelectPopup()
    }
}

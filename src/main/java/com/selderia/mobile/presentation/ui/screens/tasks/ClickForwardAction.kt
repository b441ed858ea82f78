/*
 * A callback that simply calls the wrapped onClick and adds no behaviour of its own.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

class ClickForwardAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick.invoke()
    }
}

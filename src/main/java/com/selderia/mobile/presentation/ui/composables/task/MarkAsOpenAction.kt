/*
 * Wraps the markAsOpen callback in a function class that forwards each invocation unchanged.
 */
package com.selderia.mobile.presentation.ui.composables.task

internal class MarkAsOpenAction(
    private val markAsOpen: () -> Unit
) : () -> Unit {
    override fun invoke() {
        markAsOpen()
    }
}

/*
 * Invoked as a function, it runs the close callback, then sends an empty query.
 */
package com.selderia.mobile.presentation.ui.composables

class ClearSearchAction(
    private val onCloseClicked: () -> Unit,
    private val searchQuery: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        onCloseClicked()
        searchQuery("")
    }
}

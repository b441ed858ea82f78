/*
 * Binds a SearchType to a click callback, giving a no-argument action that reports that type.
 */
package com.selderia.mobile.presentation.ui.composables.search

import search.SearchType

private class ChipClickAction(
    private val onChipClick: (SearchType) -> Unit,
    private val type: SearchType,
) : () -> Unit {
    override fun invoke() {
        onChipClick(type)
    }
}

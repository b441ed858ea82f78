/*
 * Callback that writes a letter's list index into a shared map; a repeated letter keeps the latest
 * index.
 */
package com.selderia.mobile.presentation.ui.screens.home

class HeaderPositionPut(
    headerPositionMap: MutableMap<Char, Int>,
) : (Int, Char) -> Unit {
    /**
     * Holds the caller's map itself, so writes here are seen by anyone reading that map, such as
     * LaunchScrollToHeader.
     */
    private val headerPositionMap = headerPositionMap

    override fun invoke(index: Int, letter: Char) {
        headerPositionMap[letter] = index
    }
}

/*
 * Stores each header letter's list index in a shared map; a repeated letter keeps only the latest
 * index.
 */
package com.selderia.mobile.presentation.ui.screens.home

internal class HeaderPositionPutAction(
    private val headerPositionMap: MutableMap<Char, Int>
) : (Int, Char) -> Unit {
    override fun invoke(index: Int, letter: Char) {
        headerPositionMap[letter] = index
    }
}

/*
 * Records a letter header's list index; a repeat call for the same letter replaces the earlier
 * index.
 */
package com.selderia.mobile.presentation.ui.screens.home

class HeaderPositionPutFunction(
    private val headerPositionMap: MutableMap<Char, Int>,
) : Function2<Int, Char, Unit> {
    override fun invoke(
        index: Int,
        letter: Char,
    ) {
        headerPositionMap[letter] = index
    }
}

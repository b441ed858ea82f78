/*
 * Records the list index of each header letter; when a letter repeats, only its last index is
 * kept.
 */
package com.selderia.mobile.presentation.ui.screens

import kotlin.jvm.internal.Lambda

class HeaderPositionCollector(private val headerPositionMap: MutableMap<Char, Int>) : Lambda<Unit>(2),
    Function2<Int, Char, Unit> {

    override fun invoke(headerIndex: Int, header: Char) {
        headerPositionMap[header] = headerIndex
    }
}

/*
 * A callback that stores each header's list index under its initial, overwriting any earlier
 * entry.
 */
package com.selderia.mobile.twiliovoice.composables

class HeaderPositionRecorder(private val headerPositionMap: MutableMap<Char, Int>) : (Int, Char) -> Unit {
    override fun invoke(position: Int, initial: Char) {
        headerPositionMap[initial] = position
    }
}

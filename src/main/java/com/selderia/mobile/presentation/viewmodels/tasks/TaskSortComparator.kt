/*
 * Orders items by mode: mode 0 casts both items to User, and any other mode casts both to w_2.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import java.util.Comparator
import app.model2.User
import u0.w_2

class TaskSortComparator(val mode: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (mode) {
        // Mode 0 orders users by their trimmed display name
        0 -> compareValues((a as User).displayName.trim(), (b as User).displayName.trim())
        else -> {
            val aSlot = a as w_2
            val bSlot = b as w_2
            // Ties on D fall back to hashCode, so two w_2 with D 3 are ordered by their hash
            // codes.
            val orderCompare = compareValues(aSlot.D, bSlot.D)
            if (orderCompare != 0) orderCompare else compareValues(aSlot.hashCode(), bSlot.hashCode())
        }
    }
}

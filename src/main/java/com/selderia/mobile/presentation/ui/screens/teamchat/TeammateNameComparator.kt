/*
 * Comparator used when building the teammates list.
 */
package com.selderia.mobile.presentation.ui.screens.teamchat

import java.util.Comparator
import models.Teammate

// Orders teammates by first name, ignoring case.
internal class TeammateNameComparator : Comparator<Teammate> {
    override fun compare(
        a: Teammate,
        b: Teammate
    ): Int {
        val s1 = a.firstname.lowercase()
        val s2 = b.firstname.lowercase()
        // Equal names give 0, so a stable sort keeps their input order; for example "Alice"
        // becomes "alice" and sorts before "bob".
        return compareValues(s1, s2)
    }
}

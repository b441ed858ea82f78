/*
 * Sorts a list whose element type is chosen by sortKey. Key 0 orders interactions by creation
 * date, and any other key orders contacts by lowercased name. Every element must be of the chosen
 * type, or the cast throws.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.interaction.Interaction
import contact.dto.Contact
import java.util.Comparator
import java.util.Locale

class ItemSortComparator(val sortKey: Int) : Comparator<Any> {

    override fun compare(p0: Any?, p1: Any?): Int {
        // Example: the names "Bob", null and "alice" compare as "bob", "#" and "alice", so they
        // sort as null, alice, Bob, because '#' comes before letters.
        when (sortKey) {
            // Newest interactions first
            0 -> return compareValues((p1 as Interaction).createdDt, (p0 as Interaction).createdDt)
            // Contacts by lowercased name, contacts without a name sort as "#"
            else -> return compareValues(
                (p0 as Contact).fullName?.lowercase(Locale.getDefault()) ?: "#",
                (p1 as Contact).fullName?.lowercase(Locale.getDefault()) ?: "#"
            )
        }
    }
}

package com.selderia.mobile.utils

import com.selderia.mobile.presentation.viewmodels.conversation.ItemSortComparator
import contact.dto.Contact
import y9.E_2
import y9.v_2
import java.util.LinkedHashMap
import java.util.TreeMap

/**
 * Returns contacts keyed by uppercased first letter, with keys in ascending order.
 */
fun groupByFirstLetter(users: ArrayList<Contact>): LinkedHashMap<Char, List<Contact>> {
    val groupedUsers = mutableMapOf<Char, ArrayList<Contact>>()

    for (user in users) {
        // Contacts without a name are grouped under '#'
        val firstLetter = user.fullName?.firstOrNull()?.uppercaseChar() ?: '#'
        groupedUsers.getOrPut(firstLetter) { ArrayList() }.add(user)
    }

    // TreeMap orders the keys by char code, so '#' comes before 'A'.
    val sortedGroupedUsers: LinkedHashMap<Char, List<Contact>> = E_2.E(TreeMap(groupedUsers))
    for ((key, value) in sortedGroupedUsers) {
        // Replacing values while iterating is allowed because the key set is not changed.
        sortedGroupedUsers.replace(key, v_2.n0(value, ItemSortComparator(1)))
    }

    return sortedGroupedUsers
}

/*
 * Buckets contacts by the uppercased first character of their full name, orders the buckets by key
 * and sorts each bucket with ItemSortComparator(1).
 */
package com.selderia.mobile.utils

import com.selderia.mobile.presentation.viewmodels.conversation.ItemSortComparator
import contact.dto.Contact
import java.util.LinkedHashMap
import java.util.TreeMap

fun groupByFirstLetter(users: ArrayList<Contact>): LinkedHashMap<Char, List<Contact>> {
    val groupedUsers = mutableMapOf<Char, ArrayList<Contact>>()

    for (user in users) {
        // Contacts without a name are grouped under '#'
        val firstLetter = user.fullName?.firstOrNull()?.uppercaseChar() ?: '#'
        groupedUsers.getOrPut(firstLetter) { ArrayList() }.add(user)
    }

    // TreeMap orders keys by char code, so '#' comes before digits and letters.
    val sortedGroupedUsers: LinkedHashMap<Char, List<Contact>> = LinkedHashMap<Char, List<Contact>>(TreeMap(groupedUsers))
    for ((key, value) in sortedGroupedUsers) {
        // The keys already exist, so replace changes only the values and keeps this order.
        sortedGroupedUsers.replace(key, value.sortedWith(ItemSortComparator(1)))
    }

    return sortedGroupedUsers
}

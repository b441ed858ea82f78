package com.selderia.mobile.presentation.viewmodels.contacts

import contact.dto.Contact
import contact.dto.DeviceContact
import java.util.Comparator
import java.util.Locale

/**
 * Case-insensitive order by full name, e.g. "bob" sorts before "Carl".
 */
class ContactNameComparator : Comparator<DeviceContact> {
    override fun compare(
        o1: DeviceContact,
        o2: DeviceContact,
    ): Int = o1.fullName
        .lowercase()
        .compareTo(o2.fullName.lowercase())
}

/**
 * Order of the contacts list (contact.dto.Contact) by full name; contacts without a name sort
 * under "#", comparing lowercase in the device locale.
 */
class ContactListNameComparator : Comparator<Contact> {
    override fun compare(o1: Contact, o2: Contact): Int {
        val name1 = o1.fullName?.lowercase(Locale.getDefault()) ?: "#"
        val name2 = o2.fullName?.lowercase(Locale.getDefault()) ?: "#"
        return name1.compareTo(name2)
    }
}

package com.selderia.mobile.presentation.viewmodels.contacts

import contact.dto.DeviceContact
import java.util.Comparator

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

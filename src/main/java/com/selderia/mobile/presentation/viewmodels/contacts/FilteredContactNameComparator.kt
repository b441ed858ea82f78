/*
 * Orders device contacts by full name compared in lowercase, so capitalisation does not change the
 * order of filtered groups.
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import contact.dto.DeviceContact
import java.util.Comparator

class FilteredContactNameComparator : Comparator<DeviceContact> {
    override fun compare(
        o1: DeviceContact,
        o2: DeviceContact,
    ): Int = o1.fullName
        .lowercase()
        .compareTo(o2.fullName.lowercase())
}

/*
 * Orders contacts by full name, ignoring case in the default locale, and treats a missing name as
 * "#".
 */
package com.selderia.mobile.presentation.viewmodels.contacts

import contact.dto.Contact
import java.util.Comparator
import java.util.Locale

class ContactNameComparator<T> : Comparator<Contact> {
    override fun compare(o1: Contact, o2: Contact): Int {
        // Because '#' has a lower character code than any lowercase letter, a null name such as
        // (null vs "Ann") sorts first.
        val name1 = o1.fullName?.lowercase(Locale.getDefault()) ?: "#"
        val name2 = o2.fullName?.lowercase(Locale.getDefault()) ?: "#"
        return name1.compareTo(name2)
    }
}

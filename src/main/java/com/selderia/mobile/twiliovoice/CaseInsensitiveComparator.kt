/*
 * Orders User objects by fullName, ignoring case, when sorting lists of users.
 */
package com.selderia.mobile.twiliovoice

import app.model2.User

class CaseInsensitiveComparator<T>() : Comparator<User> {
    override fun compare(o1: User, o2: User): Int {
        return compareValues(o1.fullName.lowercase(), o2.fullName.lowercase())
    }
}

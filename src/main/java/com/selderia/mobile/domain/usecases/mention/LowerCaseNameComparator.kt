/*
 * Orders users alphabetically by full name, lowercasing both names so case is ignored.
 */
package com.selderia.mobile.domain.usecases.mention

import app.model2.User

class LowerCaseNameComparator : Comparator<User> {
    override fun compare(o1: User, o2: User) =
        compareValues(o1.fullName.lowercase(), o2.fullName.lowercase())
}

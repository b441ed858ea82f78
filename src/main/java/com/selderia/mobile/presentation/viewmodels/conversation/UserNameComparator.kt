/*
 * Orders users by display name ignoring case; compareValues puts a null user or null name before
 * any non-null name.
 */
package com.selderia.mobile.presentation.viewmodels.conversation

import app.model2.User

internal class UserNameComparator : Comparator<User> {
    override fun compare(a: User?, b: User?): Int = compareValues(
        a?.displayName?.lowercase(),
        b?.displayName?.lowercase()
    )
}

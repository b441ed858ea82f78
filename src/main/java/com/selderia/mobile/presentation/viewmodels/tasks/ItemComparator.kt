/*
 * Orders items by mode: id 0 compares Users by trimmed display name, and any other id compares map
 * entries by string key.
 */
package com.selderia.mobile.presentation.viewmodels.tasks

import app.model2.User

class ItemComparator(val id: Int) : Comparator<Any> {
    override fun compare(o1: Any?, o2: Any?): Int {
        return when (id) {
            // The casts throw if an item does not match the mode, and the string order is
            // case-sensitive, so "bob" sorts after "Zed".
            0 -> compareValues(
                (o1 as User).displayName.trim(), (o2 as User).displayName.trim()
            )
            else -> compareValues((o1 as Map.Entry<String, *>).key, (o2 as Map.Entry<String, *>).key)
        }
    }
}

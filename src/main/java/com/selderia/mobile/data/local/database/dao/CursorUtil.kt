/*
 * Thin forwarders to androidx.room.util: getColumnIndexOrThrow throws when the column is missing,
 * getColumnIndex is the lookup that does not throw, and a is a static alias of the throwing form.
 */
package com.selderia.mobile.data.local.database.dao

import android.database.Cursor

/** Room's cursor helpers under the name the generated DAO code uses. */
object CursorUtil {
    fun getColumnIndexOrThrow(c: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(c, name)

    fun getColumnIndex(c: Cursor, name: String): Int = androidx.room.util.getColumnIndex(c, name)

    /**
     * getColumnIndexOrThrow under the short name the recovered query callables call it by
     * (InboxListQueryCallable, RoomListQueryCallable, UserFirstQueryCallable, UserListQueryCallable).
     */
    @JvmStatic
    fun a(c: Cursor, name: String): Int = getColumnIndexOrThrow(c, name)
}


/*
 * Builds an edit block that overwrites the stored unread notifications count with the given
 * number.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

private fun SetUnreadNotificationsCount(count: Int): suspend MutablePreferences.() -> Unit =
    {
        this[UserPreferences.unreadNotificationsCountKey] = count
    }

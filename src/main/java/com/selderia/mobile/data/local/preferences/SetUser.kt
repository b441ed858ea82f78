/*
 * Builds an edit block that stores the given user string under the user key.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

private fun SetUser(userString: String): suspend MutablePreferences.() -> Unit =
    {
        this[UserPreferences.userKey] = userString
    }

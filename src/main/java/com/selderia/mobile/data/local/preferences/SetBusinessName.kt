/*
 * Builds an edit block that stores the business name and replaces any previous value.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

private fun SetBusinessName(value: String): suspend MutablePreferences.() -> Unit =
    {
        this[UserPreferences.businessNameKey] = value
    }

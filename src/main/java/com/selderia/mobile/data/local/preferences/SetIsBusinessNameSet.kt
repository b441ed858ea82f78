/*
 * Builds an edit block that records whether a business name has been set.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

private fun SetIsBusinessNameSet(isSet: Boolean): suspend MutablePreferences.() -> Unit =
    {
        this[UserPreferences.isBusinessNameSetKey] = isSet
    }

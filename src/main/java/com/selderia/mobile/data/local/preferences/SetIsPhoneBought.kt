/*
 * Builds an edit block that records whether the phone was bought.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

private fun SetIsPhoneBought(isBought: Boolean): suspend MutablePreferences.() -> Unit =
    {
        this[UserPreferences.isPhoneBoughtKey] = isBought
    }

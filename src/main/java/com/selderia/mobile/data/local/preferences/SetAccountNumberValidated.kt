/*
 * Builds an edit block that, run on MutablePreferences, stores the account-number-validated flag
 * and replaces any earlier value.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

private fun SetAccountNumberValidated(
    isAccountNumberValidated: Boolean,
): suspend MutablePreferences.() -> Unit =
    {
        this[UserPreferences.accountNumberValidatedKey] = isAccountNumberValidated
    }

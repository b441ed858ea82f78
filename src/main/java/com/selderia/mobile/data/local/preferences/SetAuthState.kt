/*
 * Builds an edit block that records the logged-in flag under the auth state key.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.MutablePreferences

private fun SetAuthState(isLoggedIn: Boolean): suspend MutablePreferences.() -> Unit =
    {
        this[UserPreferences.authStateKey] = isLoggedIn
    }

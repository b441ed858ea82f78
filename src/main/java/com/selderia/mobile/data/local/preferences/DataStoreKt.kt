/*
 * Declares the app's preferences DataStore, kept under the name "auth" and reachable from any
 * Context.
 */
package com.selderia.mobile.data.local.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

private const val TAG = "UserPreferences"

val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "auth")

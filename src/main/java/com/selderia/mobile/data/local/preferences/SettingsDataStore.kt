/*
 * Gives every Context a preferences DataStore backed by the file named settings, and the delegate
 * keeps one instance per process.
 */
package com.selderia.mobile.data.local.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

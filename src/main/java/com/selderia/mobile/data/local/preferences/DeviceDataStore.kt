/*
 * Declares one process-wide preferences DataStore named device, reachable from any Context
 * receiver.
 */
package com.selderia.mobile.data.local.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

val Context.deviceDataStore: DataStore<Preferences> by preferencesDataStore(
    name = "device",
)

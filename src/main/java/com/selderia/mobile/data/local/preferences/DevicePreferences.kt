/*
 * Reads and writes device-level values in the device DataStore: install referrer and session UUID.
 * Writes are suspend edits that replace the stored string; reads wrap the store's data flow so
 * collectors see each later change.
 */
package com.selderia.mobile.data.local.preferences

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.Flow

class DevicePreferences(
    private val context: Context,
) {
    /**
     * Builds a fresh wrapper on every access; each collector gets null until a referrer is saved.
     */
    val installReferrerFlow: Flow<String?>
        get() {
            return InstallReferrerFlow(context.deviceDataStore.data)
        }

    suspend fun setInstallReferrer(referrer: String) {
        context.deviceDataStore.edit {
            it[installReferrerKey] = referrer
        }
    }

    suspend fun setSessionUUID(sessionUUID: String) {
        context.deviceDataStore.edit {
            it[sessionUuidKey] = sessionUUID
        }
    }

    companion object {
        private val DEVICE_UUID_KEY = stringPreferencesKey("device_UUID")
        private val SESSION_UUID_KEY = stringPreferencesKey("session_UUID")
        private val INSTALL_REFERRER = stringPreferencesKey("install_referrer")

        val installReferrerKey: Preferences.Key<String> = INSTALL_REFERRER
        val sessionUuidKey: Preferences.Key<String> = SESSION_UUID_KEY
    }
}

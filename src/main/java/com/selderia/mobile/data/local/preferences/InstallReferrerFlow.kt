/*
 * Maps each device DataStore snapshot to the saved install referrer, or null before one is
 * written.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InstallReferrerFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Session UUID edits also re-emit the same referrer.
        preferencesFlow.collect { preferences ->
            collector.emit(preferences[DevicePreferences.installReferrerKey])
        }
    }
}

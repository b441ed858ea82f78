/*
 * Turns each settings snapshot into the draw-over-apps opt-out flag as a cold flow.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoNotAskDrawOverAppsFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key yields false, so collectors get a value before any write.
        preferencesFlow.collect { preferences ->
            collector.emit(preferences[SettingsPreferences.doNotAskDrawOverAppsKey] ?: false)
        }
    }
}

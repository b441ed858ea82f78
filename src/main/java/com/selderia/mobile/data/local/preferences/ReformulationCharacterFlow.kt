/*
 * Maps each settings snapshot to the chosen reformulation character string, null until
 * setReformulationCharacter stores one.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ReformulationCharacterFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every snapshot emits, even when only another setting changed.
        preferencesFlow.collect { preferences ->
            collector.emit(preferences[SettingsPreferences.reformulationCharacterKey])
        }
    }
}

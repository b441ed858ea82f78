/*
 * Exposes a single preferences key as a Flow<String?> by collecting the whole preferences flow and
 * emitting only the reformulation tone value.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The stored reformulation tone, null while none was chosen. */
class ReformulationToneFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Emits once for every preferences change, including a repeat of the same tone, because
        // nothing here filters duplicates.
        preferencesFlow.collect { preferences ->
            collector.emit(preferences[SettingsPreferences.reformulationToneKey])
        }
    }
}

/*
 * Maps each settings snapshot to its ringtone URI string, emitting null while unset.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CallsRingtoneUriFlow(
    private val preferencesFlow: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // One emission per snapshot; unrelated key edits repeat the current value.
        preferencesFlow.collect { preferences ->
            collector.emit(preferences[SettingsPreferences.callsRingtoneUriStringKey])
        }
    }
}

/*
 * Wraps a preferences flow and maps each snapshot to the reformulation tone string, or null when
 * it is unset.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SettingsStringFlow(
    private val flow: Flow<Preferences>,
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Every upstream snapshot is forwarded, so an unchanged tone is emitted again.
        flow.collect { collector.emit(it[SettingsPreferences.reformulationToneKey]) }
    }
}

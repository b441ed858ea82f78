/*
 * Passes along the value under UserPreferences.rawValueKey() from each upstream Preferences
 * snapshot: collect wraps the caller's collector in RawValueCollector.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to the raw stored value, which may be null
 */
class RawValueFlow(
    private val upstream: Flow<Preferences>
) : Flow<String?> {
    
    class RawValueCollector(
        private val collector: FlowCollector<String?>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // No default is applied, so an unset key reaches the collector as null.
            collector.emit(value[UserPreferences.rawValueKey()])
        }
    }
    
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(RawValueCollector(collector))
    }
}

/*
 * Maps every Preferences snapshot from upstream to one String: collect wraps the caller's
 * collector in DefaultStringCollector, which reads the key from
 * UserPreferences.defaultStringKey().
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to a string preference, defaulting to an empty string
 */
class DefaultStringFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    
    class DefaultStringCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key becomes the empty string, so downstream never sees null.
            collector.emit(value[UserPreferences.defaultStringKey()] ?: "")
        }
    }
    
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(DefaultStringCollector(collector))
    }
}

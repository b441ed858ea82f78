/*
 * Maps every Preferences snapshot from upstream to one String: collect wraps the caller's
 * collector in StringCollector, which reads the key from UserPreferences.specialStringKey().
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to a string preference, defaulting to an empty string
 */
class SpecialStringFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    
    class StringCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // Falls back to the empty string when the key is unset, so downstream never gets null.
            collector.emit(value[UserPreferences.specialStringKey()] ?: "")
        }
    }
    
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(StringCollector(collector))
    }
}

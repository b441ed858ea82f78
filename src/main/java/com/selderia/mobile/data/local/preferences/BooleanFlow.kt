/*
 * Maps every Preferences snapshot from upstream to one Boolean: collect wraps the caller's
 * collector in BooleanCollector and runs the upstream collection through it.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to a boolean preference, defaulting to false
 */
class BooleanFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    
    class BooleanCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // An absent key yields false, so downstream cannot tell an unset preference from a
            // stored false.
            collector.emit(value[UserPreferences.booleanKey()] ?: false)
        }
    }
    
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(BooleanCollector(collector))
    }
}

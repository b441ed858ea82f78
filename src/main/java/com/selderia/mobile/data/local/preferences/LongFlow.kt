/*
 * Maps every Preferences snapshot from upstream to one Long: collect wraps the caller's collector
 * in LongCollector and collects upstream through it.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to a long preference, defaulting to 0
 */
class LongFlow(
    private val upstream: Flow<Preferences>
) : Flow<Long> {
    
    class LongCollector(
        private val collector: FlowCollector<Long>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // An unset key emits 0L, which downstream cannot tell apart from a stored zero.
            collector.emit(value[UserPreferences.longKey()] ?: 0L)
        }
    }
    
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(LongCollector(collector))
    }
}

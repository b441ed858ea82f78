/*
 * Maps each preferences snapshot to the value under the user string key, and emits an empty string
 * when it is absent.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserStringFlow(
    private val flow: Flow<Preferences>,
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect { collector.emit(it[UserPreferences.userStringKey] ?: "") }
    }
}

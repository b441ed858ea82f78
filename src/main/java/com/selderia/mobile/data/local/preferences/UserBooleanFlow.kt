/*
 * Maps each preferences snapshot from the wrapped flow to the phone-bought flag, and emits false
 * when the key is absent.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserBooleanFlow(
    private val flow: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { collector.emit(it[UserPreferences.isPhoneBoughtKey] ?: false) }
    }
}

/*
 * Parses the user JSON from each Preferences snapshot: collect sends upstream through
 * UserStateCollector, which reads UserPreferences.userKey(), decodes it with Gson into a User and
 * emits the result.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import app.model2.User
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to the user state parsed from its stored JSON
 */
class UserStateFlow(
    private val upstream: Flow<Preferences>
) : Flow<User?> {
    
    class UserStateCollector(
        private val collector: FlowCollector<User?>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val jsonString = value[UserPreferences.userKey()]
            // An unset key gives null to fromJson, which returns null, so null is emitted;
            // malformed JSON throws out of collect instead.
            val user = Gson().fromJson(jsonString, User::class.java)
            collector.emit(user)
        }
    }
    
    override suspend fun collect(collector: FlowCollector<User?>) {
        upstream.collect(UserStateCollector(collector))
    }
}

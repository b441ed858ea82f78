/*
 * Turns every Preferences snapshot into a User: collect routes upstream through JsonCollector,
 * which reads the JSON stored under UserPreferences.userKey() and parses it with Gson.
 */
package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import app.model2.User
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps preferences to the user parsed from its stored JSON
 */
class JsonObjectFlow(
    private val upstream: Flow<Preferences>
) : Flow<User?> {
    
    class JsonCollector(
        private val collector: FlowCollector<User?>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            val jsonString = value[UserPreferences.userKey()]
            // With no stored value, fromJson receives null and returns null, so the flow emits
            // null; a malformed JSON string makes fromJson throw, which ends the collection with
            // that exception.
            val user = Gson().fromJson(jsonString, User::class.java)
            collector.emit(user)
        }
    }
    
    override suspend fun collect(collector: FlowCollector<User?>) {
        upstream.collect(JsonCollector(collector))
    }
}

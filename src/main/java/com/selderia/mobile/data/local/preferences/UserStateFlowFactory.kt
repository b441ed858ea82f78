package com.selderia.mobile.data.local.preferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import app.model2.User

/**
 * Builds a state flow of the stored user within the given scope
 */
class UserStateFlowFactory(
    private val userPreferences: UserPreferences
) {
    operator fun invoke(scope: CoroutineScope): StateFlow<User?> {
        // Reads through the Context delegate, so this shares the single "auth" store instance.
        val upstream = userPreferences.context.dataStore.data
        // Eager sharing starts collecting at once and keeps running for the scope's lifetime; null
        // is shown until the first snapshot is parsed.
        return UserStateFlow(upstream).stateIn(scope, SharingStarted.Eagerly, null)
    }
}

package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Read failures fall back to empty preferences; other errors are rethrown.
private suspend fun FlowCollector<Preferences>.RefreshTokenCatch(e: Throwable) {
    // One read failure emits empty preferences, so token lookups see no stored value instead of
    // crashing the flow.
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        // Non-IO errors propagate unchanged, so cancellation and logic faults still end
        // collection.
        throw e
    }
}

package com.selderia.mobile.data.local.preferences

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

// Read failures fall back to empty preferences; other errors are rethrown.
private suspend fun FlowCollector<Preferences>.AuthTokenCatch(e: Throwable) {
    // Only IOException is absorbed, so one failed read yields empty preferences and every key
    // reads as unset.
    if (e is IOException) {
        e.printStackTrace()
        emit(emptyPreferences())
    } else {
        // Any other error, including cancellation, is rethrown so the flow fails instead of hiding
        // it.
        throw e
    }
}

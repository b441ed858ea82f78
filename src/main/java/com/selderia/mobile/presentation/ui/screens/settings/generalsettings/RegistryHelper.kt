/*
 * Writes a debug line to Logcat under the given tag, with prefix and message joined with no
 * separator.
 */
package com.selderia.mobile.presentation.ui.screens.settings.generalsettings

import android.util.Log

/**
 * Debug logging of the ringtone settings screen (the picked ringtone's path).
 */
internal object RegistryHelper {
    fun logDebug(prefix: String, message: String, tag: String) {
        Log.d(tag, prefix + message)
    }
}

/*
 * Writes socket debug lines to Logcat under a caller-given tag.
 */
package com.selderia.mobile.di.modules

import android.util.Log

/**
 * Debug logging of the socket wiring (MessagesSocketCollector logs each token hand-over under
 * this name).
 */
internal object RegistryHelper {
    /**
     * The prefix is joined straight onto the message, with no separator.
     */
    fun logDebug(prefix: String, message: String, tag: String) {
        Log.d(tag, prefix + message)
    }
}

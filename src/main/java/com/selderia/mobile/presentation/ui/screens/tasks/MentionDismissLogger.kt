/*
 * Logs a debug message under the mentionSystem tag when invoked.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.util.Log

internal object MentionDismissLogger : () -> Unit {
    override fun invoke() {
        Log.d("mentionSystem", "dismiss: ")
    }
}

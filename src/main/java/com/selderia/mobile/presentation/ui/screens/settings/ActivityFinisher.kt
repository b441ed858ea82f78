/*
 * Finishes the Activity behind the given context when invoked; any exception, such as a failed
 * cast, is swallowed.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import android.app.Activity
import android.content.Context

internal class ActivityFinisher(private val context: Context) : () -> Unit {
    override fun invoke() {
        try {
            (context as Activity).finish()
        } catch (e: Exception) {
            // Failures are ignored.
        }
    }
}

/*
 * Only writes a debug log line under the tag mentionSystem.
 */
package com.selderia.mobile.presentation.ui.screens.tasks

import android.util.Log
import kotlin.jvm.internal.Lambda

object LogDismissAction : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        Log.d("mentionSystem", "dismiss: ")
    }
}

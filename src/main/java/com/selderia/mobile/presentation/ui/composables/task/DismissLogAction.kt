/*
 * A no-argument callback that only writes a debug log under the mentionSystem tag.
 */
package com.selderia.mobile.presentation.ui.composables.task

import android.util.Log

internal object DismissLogAction : () -> Unit {
    override fun invoke() {
        Log.d("mentionSystem", "dismiss: ")
    }
}

/*
 * Forwards each received broadcast intent to whatever callback the State currently holds, which
 * SystemEventEffect keeps updated to the latest lambda.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental

import androidx.compose.runtime.State
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class SystemEventReceiver(
    private val currentOnSystemEvent: State<(Intent) -> Unit>
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        currentOnSystemEvent.value(intent)
    }

}

/*
 * Registers for the broadcast of the given action only while in composition by delegating to
 * SystemEventEffect, and forwards each received intent, possibly null, to onSystemEvent.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental

import android.content.Intent
import androidx.compose.runtime.Composable

/** Receives the system broadcast [systemAction] while in composition: the system event effect. */
@Composable
fun SystemBroadcastReceiver(systemAction: String, onSystemEvent: (Intent?) -> Unit) {
    SystemEventEffect(systemAction = systemAction, onSystemEvent = { intent -> onSystemEvent(intent) })
}

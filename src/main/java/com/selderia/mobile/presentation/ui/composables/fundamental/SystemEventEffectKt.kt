/*
 * Registers a broadcast receiver for one action while this composable is in composition and
 * unregisters it through ReceiverDisposable when the composable leaves or the effect restarts.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat

@Composable
fun SystemEventEffect(
    systemAction: String,
    onSystemEvent: (Intent) -> Unit
) {
    val context: Context = LocalContext.current
    // Lets the receiver call the newest callback without re-registering when the caller passes a
    // different lambda.
    val currentOnSystemEvent = rememberUpdatedState(onSystemEvent)

    // A change of context or action disposes the old receiver and registers a new one.
    DisposableEffect(context, systemAction) {
        val intentFilter = IntentFilter(systemAction)
        val receiver = SystemEventReceiver(currentOnSystemEvent)

        // On API 33 and above, the receiver is registered as not exported, so it does not receive
        // broadcasts from other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(context, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, intentFilter)
        }

        ReceiverDisposable(context, receiver)
    }
}

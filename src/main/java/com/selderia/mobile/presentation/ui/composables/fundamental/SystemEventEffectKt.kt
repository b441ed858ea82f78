package com.selderia.mobile.presentation.ui.composables.fundamental

import B0.o_2
import O.S_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.K_2
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import t5.a_2

@Composable
fun SystemEventEffect(
    systemAction: String,
    onSystemEvent: (Intent) -> Unit
) {
    val context: Context = K_2.b_4.current
    // Keeps the newest onSystemEvent without restarting the effect when only the callback changes.
    val currentOnSystemEvent = a_2.M(onSystemEvent)

    // Keyed on context and action, so a change to either unregisters the old receiver and
    // registers a new one.
    S_2.b(context, systemAction) {
        val intentFilter = IntentFilter(systemAction)
        val receiver = SystemEventReceiver(currentOnSystemEvent)

        // From Tiramisu onward registration goes through the helper, and older releases use the
        // plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            o_2.g(context, receiver, intentFilter)
        } else {
            context.registerReceiver(receiver, intentFilter)
        }

        ReceiverDisposable(context, receiver)
    }
}

package com.selderia.mobile.presentation.ui.composables.fundamental

import O.R0_2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Reads the holder on every broadcast, so a receiver that is already registered still calls the
 * latest callback.
 */
class SystemEventReceiver(
    private val currentOnSystemEvent: R0_2<(Intent) -> Unit>
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        currentOnSystemEvent.value(intent)
    }

}

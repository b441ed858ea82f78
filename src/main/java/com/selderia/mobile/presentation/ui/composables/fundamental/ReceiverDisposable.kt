/*
 * Acts as the DisposableEffect cleanup for SystemEventEffect, unregistering the receiver from the
 * same context it was registered with.
 */
package com.selderia.mobile.presentation.ui.composables.fundamental

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

class ReceiverDisposable(
    private val context: Context,
    private val broadcast: SystemEventReceiver
) : DisposableEffectResult {

    override fun dispose() {
        context.unregisterReceiver(broadcast)
    }

}

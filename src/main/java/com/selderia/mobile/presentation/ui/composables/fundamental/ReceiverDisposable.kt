package com.selderia.mobile.presentation.ui.composables.fundamental

import O.O_2

import android.content.Context

class ReceiverDisposable(
    private val context: Context,
    private val broadcast: SystemEventReceiver
) : O_2 {

    /**
     * Runs when the effect leaves composition or its keys change, pairing each registration with
     * one unregister.
     */
    override fun b() {
        context.unregisterReceiver(broadcast)
    }

}

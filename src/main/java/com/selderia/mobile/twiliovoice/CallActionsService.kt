/*
 * Unbound service that relays call-control intents: a start command whose action is HUNG_UP, MUTE
 * or SPEAKER is rebroadcast unchanged through LocalBroadcastManager, and other actions are only
 * logged.
 */
package com.selderia.mobile.twiliovoice

import android.app.Service
import android.content.Intent
import android.os.IBinder
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class CallActionsService : Service() {

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent!!.action
        Log.d("CallActionsService", "ACTION $action")

        if (action != null) {
            if (action == "HUNG_UP" || action == "MUTE" || action == "SPEAKER") {
                LocalBroadcastManager.getInstance(applicationContext).sendBroadcast(intent)
            }
        }
        // The system does not recreate this service after killing it unless start intents are
        // still pending.
        return START_NOT_STICKY
    }
}

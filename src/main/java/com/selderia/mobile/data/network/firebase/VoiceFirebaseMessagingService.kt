/*
 * Receives push messages and, only while the stored auth state says the user is logged in, gives
 * non-empty payloads to the Voice SDK to parse. The SDK calls back with an incoming invite or a
 * cancellation. An invite is stored in CallRegistry with a clock-based notification id, and the
 * incoming-call notification service is started, unless CallRegistry reports a connected call. A
 * cancellation starts that service with a cancel action and sends a local broadcast. New push
 * tokens are saved to user preferences.
 */
package com.selderia.mobile.data.network.firebase

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import com.twilio.voice.CallException
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener
import com.twilio.voice.Voice
import com.selderia.mobile.data.local.preferences.UserPreferences
import com.selderia.mobile.twiliovoice.CallRegistry
import com.selderia.mobile.twiliovoice.IncomingCallNotificationService
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class VoiceFirebaseMessagingService : BaseFirebaseMessagingService() {
  @Inject
  lateinit var userPreferences: UserPreferences

  companion object {
    private const val TAG = "VoiceFCMService"
  }

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    Log.d(TAG, "Received onMessageReceived()")
    Log.d(TAG, "Bundle data: " + remoteMessage.data)
    Log.d(TAG, "From: " + remoteMessage.from)
    // Blocks this thread until the auth flow emits its first value, so the logged-in state is read
    // once per message rather than observed.
    val loggedIn: Boolean = runBlocking { userPreferences.authStateFlow.first() }
    if (loggedIn) {
      if (remoteMessage.data.isNotEmpty()) {
        val messageData: Map<String, String> = remoteMessage.data
        // Truncating the millisecond clock to Int keeps only its low 32 bits, so the id can be
        // negative.
        val callNotificationId = System.currentTimeMillis().toInt()
        // The result says whether the data was recognised as a Voice SDK message; the listener
        // below receives the parsed invite or cancellation.
        val valid = Voice.handleMessage(
          this,
          messageData,
          object : MessageListener {
            override fun onCallInvite(callInvite: CallInvite) {
              Log.d(TAG, "Incomming Call$callInvite")
              handleInvite(callInvite, callNotificationId)
            }

            override fun onCancelledCallInvite(
              cancelledCallInvite: CancelledCallInvite,
              callException: CallException?,
            ) {
              // The cancelled invite may have no caller; the log then shows null.
              Log.e(TAG, "${cancelledCallInvite.from}")
              handleCancelledCallInvite(cancelledCallInvite)
            }
          },
        )
        if (!valid) {
          Log.e(TAG, "The message was not a valid Twilio Voice SDK payload: " + remoteMessage.data)
        }
      }
    }
  }

  private fun Context.handleInvite(
    callInvite: CallInvite,
    notificationId: Int,
  ) {
    Log.e(
      TAG,
      "Handle Invite  ${callInvite.from} call state=${CallRegistry.phoneState}  isNotConnected: ${CallRegistry.phoneState != "Connected"}",
    )
    // While a call is connected, a new invite is neither stored nor shown.
    if (CallRegistry.phoneState != "Connected") {
      CallRegistry.setCallInvite(callInvite)

      val intent = Intent(this@VoiceFirebaseMessagingService, IncomingCallNotificationService::class.java)
      intent.action = "ACTION_INCOMING_CALL"
      // Set before startService, so the id is already in CallRegistry when the service is started.
      CallRegistry.callInviteNotificationId = notificationId
      startService(intent)
    }
  }

  private fun Context.handleCancelledCallInvite(cancelledCallInvite: CancelledCallInvite) {
    Log.e(TAG, "Cancel Invite")
    Log.e(TAG, "Cancel Invite  ${cancelledCallInvite.from} call state=${CallRegistry.phoneState}")
    val intent = Intent(this@VoiceFirebaseMessagingService, IncomingCallNotificationService::class.java)
    intent.action = "ACTION_CANCEL_CALL"
    startService(intent)

    // Sent through LocalBroadcastManager, so only receivers registered with it inside this app get
    // the cancel notice.
    val intentCancel = Intent("ACTION_INCOMING_CALL_CANCELED")
    LocalBroadcastManager.getInstance(this.applicationContext).sendBroadcast(intentCancel)
  }

  override fun onNewToken(token: String) {
    // The token is written on a GlobalScope coroutine, so onNewToken returns without waiting for
    // the write.
    GlobalScope.launch {
      userPreferences.setFirebaseToken(token)
    }
    Log.i(TAG, "onNewToken")
  }
}

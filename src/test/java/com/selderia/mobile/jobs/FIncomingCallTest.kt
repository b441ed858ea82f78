package com.selderia.mobile.jobs

import android.app.Service
import android.content.Intent
import android.widget.TextView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.google.firebase.messaging.RemoteMessage
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.network.firebase.VoiceFirebaseMessagingService
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.grantCallPermissions
import com.selderia.mobile.twiliovoice.CallActivity
import com.selderia.mobile.twiliovoice.CallRegistry
import com.selderia.mobile.twiliovoice.CallService
import com.selderia.mobile.twiliovoice.IncomingCallActivity
import com.selderia.mobile.twiliovoice.IncomingCallNotificationService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 52: a call push rings the incoming-call screen; answering it connects the call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FIncomingCallTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    private fun run(service: Class<out Service>, intent: Intent): Service =
        Robolectric.buildService(service, intent).create().startCommand(0, 1).get()

    private fun push(type: String) = RemoteMessage.Builder("fcm@example.com").setData(mapOf(
        "twi_message_type" to type, "twi_call_sid" to "CA1", "twi_from" to "+15550107777", "twi_to" to "client:me", "Number" to "+15550107777",
    )).build()

    private fun fcm() = Robolectric.buildService(VoiceFirebaseMessagingService::class.java).create().get()

    /** A call push arrives on a locked phone set to vibrate (Robolectric has no ringtone to play); the ringing screen. */
    private fun ringingScreen(): IncomingCallActivity {
        grantCallPermissions()
        runBlocking { app.prefs.setAuthState() }
        (app.context.getSystemService(android.content.Context.AUDIO_SERVICE) as android.media.AudioManager).ringerMode = android.media.AudioManager.RINGER_MODE_VIBRATE
        shadowOf(app.context.getSystemService(android.app.KeyguardManager::class.java)).setKeyguardLocked(true)
        val fcm = fcm()
        fcm.onMessageReceived(push("twilio.voice.call"))
        val ringing = run(IncomingCallNotificationService::class.java, shadowOf(fcm).nextStartedService)
        return Robolectric.buildActivity(IncomingCallActivity::class.java, shadowOf(ringing).nextStartedActivity).setup().get()
    }

    @Test
    fun aCallerWhoHangsUpFirstClosesTheRingingScreen() {
        val screen = ringingScreen()
        val fcm = fcm()
        fcm.onMessageReceived(push("twilio.voice.cancel"))
        assertEquals("ACTION_CANCEL_CALL", shadowOf(fcm).nextStartedService.action)
        awaitMain { screen.isFinishing }
    }

    @Test
    fun anAnsweredPushInviteBecomesAConnectedCall() {
        val screen = ringingScreen()
        assertEquals("+15550107777", screen.findViewById<TextView>(R.id.tvNameTextView)!!.text.toString())
        screen.findViewById<android.view.View>(R.id.btnAnswer)!!.performClick()

        val accepted = run(IncomingCallNotificationService::class.java, shadowOf(screen).nextStartedService)
        val callScreen = Robolectric.buildActivity(CallActivity::class.java, shadowOf(accepted).nextStartedActivity).setup().get()
        run(CallService::class.java, shadowOf(callScreen).nextStartedService)
        awaitMain { CallRegistry.phoneState == "Connected" }
        CallRegistry.getCall()!!.disconnect()
        awaitMain { CallRegistry.getCall() == null }
    }
}

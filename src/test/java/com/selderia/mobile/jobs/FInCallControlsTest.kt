/*
 * Drives one outgoing call through its in-call controls under Robolectric. Call permissions are
 * granted, a number is dialled from the Compose dialer, and connectedCallScreen yields a
 * controller for the call screen. The speaker button opens an AlertDialog of audio routes, and the
 * keypad button opens a KeypadBottomSheet. Pausing the screen starts CallService, whose foreground
 * notification carries the call actions, and their saved intents are replayed through
 * CallActionsService. Each effect is seen by polling CallRegistry with awaitMain, so the steps
 * must run in this order on the one call.
 */
package com.selderia.mobile.jobs

import android.app.Notification
import android.os.Looper
import android.app.AlertDialog
import com.selderia.mobile.R
import com.twilio.audioswitch.AudioDevice
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.connectedCallScreen
import com.selderia.mobile.testing.grantCallPermissions
import com.selderia.mobile.testing.dial
import com.selderia.mobile.testing.openDialer
import com.selderia.mobile.testing.placeCallFromDialer
import com.selderia.mobile.testing.runService
import com.selderia.mobile.twiliovoice.CallActionsService
import com.selderia.mobile.twiliovoice.CallRegistry
import com.selderia.mobile.twiliovoice.CallService
import com.selderia.mobile.twiliovoice.KeypadBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * On a call placed from the dialer, the speaker button routes the audio to the speakerphone, the
 * keypad sheet sends tones, and leaving the call screen posts the ongoing-call notification, whose mute and
 * hang-up act on the call.
 */
@RunWith(RobolectricTestRunner::class)
class FInCallControlsTest {
    /**
     * HlmStart supplies the rules, the Compose test rule and a signed-in app, and it must exist
     * before the rule is read.
     */
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun speakerKeypadAndTheOngoingCallNotification() {
        grantCallPermissions()
        start.compose.openDialer()
        start.compose.dial("5550104567")
        start.compose.placeCallFromDialer()
        val callScreen = connectedCallScreen(start.compose.activity)
        val screen = callScreen.get()

        screen.findViewById<android.view.View>(R.id.speaker)!!.performClick()
        // The route picker is the latest dialog shown. Each list item's text is read so the item
        // whose label contains "Speaker", case ignored, can be clicked by its position.
        val routes = ShadowDialog.getLatestDialog() as AlertDialog
        val names = (0 until routes.listView.count).map { routes.listView.getItemAtPosition(it).toString() }
        shadowOf(routes.listView).performItemClick(names.indexOfFirst { it.contains("Speaker", ignoreCase = true) })
        // Route selection is checked on the screen's audioSwitch, which must report the
        // speakerphone device.
        awaitMain { screen.audioSwitch.selectedAudioDevice is AudioDevice.Speakerphone }

        screen.findViewById<android.view.View>(R.id.keypadBtn)!!.performClick()
        // The main looper is idled so the transaction adding the sheet runs before the fragment is
        // looked up by its "keypad" tag.
        shadowOf(Looper.getMainLooper()).idle()
        val keypad = screen.supportFragmentManager.findFragmentByTag("keypad") as KeypadBottomSheet
        keypad.requireView().findViewById<android.view.View>(R.id.keypad_5)!!.performClick()
        // The sent digit is read back from the registered call's toString text, which must contain
        // "digits=5".
        assertTrue(CallRegistry.getCall().toString().contains("digits=5"))
        keypad.dismiss()

        // Pausing the call screen makes it start CallService. Its next started intent is handed to
        // runService, and the notification that service put in the foreground is read back.
        callScreen.pause()
        val ongoing = runService(CallService::class.java, shadowOf(screen).nextStartedService)
        val notification: Notification = shadowOf(ongoing).lastForegroundNotification
        // Actions are keyed by title text, with each PendingIntent's saved Intent as the value.
        // Equal titles would merge into one entry, so the count of 3 also shows the titles are
        // distinct.
        val actions = notification.actions.associate { it.title.toString() to shadowOf(it.actionIntent).savedIntent }
        assertEquals(3, actions.size)

        // The screen is resumed before the notification's actions are replayed, and the hang-up
        // action is then expected to finish it.
        callScreen.resume()
        // Actions are looked up by the localized mute and call_end strings, so the notification
        // titles must match those strings exactly; getValue throws if a title is absent.
        runService(CallActionsService::class.java, actions.getValue(screen.getString(R.string.mute)))
        awaitMain { CallRegistry.isMuted() }
        runService(CallActionsService::class.java, actions.getValue(screen.getString(R.string.call_end)))
        awaitMain { CallRegistry.getCall() == null && screen.isFinishing }
    }
}

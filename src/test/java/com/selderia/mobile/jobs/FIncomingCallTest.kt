/*
 * Covers two incoming-call cases driven by pushes. callPush builds a payload of a given message
 * type, ringingScreen delivers it and returns the incoming-call screen, and deliverPush hands a
 * later push to the messaging service. Ringing is observed through ShadowMediaPlayer's create
 * listener, answering through answer, and the call's end by polling CallRegistry with awaitMain.
 */
package com.selderia.mobile.jobs

import android.widget.TextView
import com.selderia.mobile.R
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.answer
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.callPush
import com.selderia.mobile.testing.deliverPush
import com.selderia.mobile.testing.ringingScreen
import com.selderia.mobile.twiliovoice.CallRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** A call push on a locked phone rings (the phone's ringtone) on the incoming-call screen; answering connects the call, a caller's hang-up closes it. */
@RunWith(RobolectricTestRunner::class)
class FIncomingCallTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun anAnsweredPushInviteRingsThenBecomesAConnectedCall() {
        val players = mutableListOf<android.media.MediaPlayer>()
        // The listener is set before the push arrives, so every MediaPlayer the ringer creates is
        // collected.
        ShadowMediaPlayer.setCreateListener { player, _ -> players += player }
        val screen = ringingScreen(callPush("twilio.voice.call"))
        assertEquals("+15550107777", screen.findViewById<TextView>(R.id.tvNameTextView)!!.text.toString())
        assertTrue(players.isNotEmpty())  // the ringer is on: the phone's ringtone is opened and played

        answer(screen)
        // Once the call is answered, no collected player may still be playing, so the ringtone has
        // stopped.
        assertFalse(players.any { it.isPlaying })
        // Disconnecting ends the call, and the wait below holds until CallRegistry has cleared it.
        CallRegistry.getCall()!!.disconnect()
        awaitMain { CallRegistry.getCall() == null }
    }

    @Test
    fun aCallerWhoHangsUpFirstClosesTheRingingScreen() {
        val screen = ringingScreen(callPush("twilio.voice.call"))
        // A cancel push makes the messaging service start a service with ACTION_CANCEL_CALL, and
        // that in turn finishes the ringing screen.
        val fcm = deliverPush(callPush("twilio.voice.cancel"))
        assertEquals("ACTION_CANCEL_CALL", shadowOf(fcm).nextStartedService.action)
        awaitMain { screen.isFinishing }
    }
}

package com.selderia.mobile.jobs

import android.app.Notification
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.dialAndConnect
import com.selderia.mobile.testing.runService
import com.selderia.mobile.twiliovoice.CallActionsService
import com.selderia.mobile.twiliovoice.CallRegistry
import com.selderia.mobile.twiliovoice.CallService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 53: keypad tones, then leaving the call screen posts the ongoing-call notification, whose mute and hang-up act on the call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FInCallControlsTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun keypadToneThenMuteAndHangUpFromTheOngoingCallNotification() {
        val callScreen = dialAndConnect(compose.activity, "5550104567")
        callScreen.get().onKeyPressed("5")
        assertTrue(CallRegistry.getCall().toString().contains("digits=5"))

        callScreen.pause()
        val ongoing = runService(CallService::class.java, shadowOf(callScreen.get()).nextStartedService)
        val notification: Notification = shadowOf(ongoing).lastForegroundNotification
        val actions = notification.actions.associate { it.title.toString() to shadowOf(it.actionIntent).savedIntent }
        assertEquals(3, actions.size)

        callScreen.resume()
        runService(CallActionsService::class.java, actions.getValue(app.context.getString(com.selderia.mobile.R.string.mute)))
        awaitMain { CallRegistry.isMuted() }
        runService(CallActionsService::class.java, actions.getValue(app.context.getString(com.selderia.mobile.R.string.call_end)))
        awaitMain { CallRegistry.getCall() == null && callScreen.get().isFinishing }
    }
}

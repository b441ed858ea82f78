package com.selderia.mobile.jobs

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import api.UserApi
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.home.DialerViewModel
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.grantCallPermissions
import com.selderia.mobile.testing.hiltViewModelOf
import com.selderia.mobile.twiliovoice.CallActivity
import com.selderia.mobile.twiliovoice.CallRegistry
import com.selderia.mobile.twiliovoice.CallService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 51: an outgoing call from the dialer, through CallActivity and CallService to the Voice SDK. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FOutgoingCallTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun aDialledNumberIsCalledFromTheBusinessLine() {
        grantCallPermissions()
        val dialer = hiltViewModelOf<DialerViewModel>(compose.activity)
        dialer.setPhoneNumber(TextFieldValue("5550104567"))
        dialer.placeCall()

        val shadowApp = shadowOf(compose.activity.application as Application)
        var callScreen: Intent? = null
        awaitMain { callScreen = shadowApp.nextStartedActivity?.takeIf { it.component?.className == CallActivity::class.java.name }; callScreen != null }
        val ourNumber = runBlocking { app.api<UserApi>().getUserChannels() }.results.first { it.channelType == "phone" }.channelValue
        assertEquals("+15550104567", callScreen!!.getStringExtra("to"))
        assertEquals(ourNumber, callScreen!!.getStringExtra("callerId"))

        // The call screen hands the call to CallService, which connects it.
        val screen = Robolectric.buildActivity(CallActivity::class.java, callScreen).setup().get()
        val serviceIntent = shadowOf(screen).nextStartedService
        assertEquals("ACTION_MAKE_OUTGOING_CALL", serviceIntent.action)
        Robolectric.buildService(CallService::class.java, serviceIntent).create().startCommand(0, 1)
        awaitMain { CallRegistry.phoneState == "Connected" }
        assertTrue(CallRegistry.getCall().toString().contains("to=+15550104567"))
        CallRegistry.getCall()!!.disconnect()
        awaitMain { CallRegistry.getCall() == null }
    }

    @Test
    fun aNumberHandedToTheDialerRouteIsPrefilledAndCalled() {
        // As HomeScreen navigates: dialer_screen?dialer_phone_number_arg=+447700900123&has_country_code_arg=true
        val dialer = hiltViewModelOf<DialerViewModel>(compose.activity,
            bundleOf("dialer_phone_number_arg" to "+447700900123", "has_country_code_arg" to true))
        assertEquals("+44", dialer.countryCode.value)
        assertEquals("7700900123", dialer.phoneNumber.value.text)
        assertEquals("+447700900123", dialer.fullNumber)
    }
}

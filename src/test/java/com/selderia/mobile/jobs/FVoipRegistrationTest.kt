/*
 * Signs an existing account in through the sign-in screen, then checks both registrations that
 * follow. The push token kept in preferences must equal the one the server stores for the user,
 * and the AuthRepository log must show that Voice registration succeeded. ASignedOutStart supplies
 * the rules, the account and the text and typing helpers. The test treats the logout label as the
 * sign of being signed in and waits up to 20 seconds for it.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.onAllNodesWithText
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedOutStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

/** Signing in posts this device's push token (users/token), then registers it with Twilio Voice for calls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class FVoipRegistrationTest {
    private val start = ASignedOutStart()
    @get:Rule val rules = start.rules

    @Test
    fun signingInRegistersThisDeviceForCalls() {
        // The account must exist on the server before the sign-in form is used.
        start.existingAccount()
        start.clickText(start.text(R.string.common_back_to_sign_in))
        start.type(start.text(R.string.email), start.email)
        start.type(start.text(R.string.password), start.password)
        start.clickText(start.text(R.string.login))
        // Sign-in includes network work, so this wait is longer than the usual 10 seconds.
        start.compose.waitUntil(20_000) { start.compose.onAllNodesWithText(start.text(R.string.logout)).fetchSemanticsNodes().isNotEmpty() }

        // The device's push token, as the sign-in kept it, is the one the stand-in now holds for the user.
        val deviceToken = runBlocking { start.prefs.firebaseTokenFlow.first() }
        // A null token would make the equality check below meaningless, so it is rejected first.
        assertNotNull(deviceToken)
        assertEquals(deviceToken, start.server.fcmTokenOf(start.email))
        // AuthRepository's VoiceRegistrationListener heard Voice.register succeed.
        assertTrue(ShadowLog.getLogsForTag("AuthRepository").any { it.msg == "Registered Voice Client" })
    }
}

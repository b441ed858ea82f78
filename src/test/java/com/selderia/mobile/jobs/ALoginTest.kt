package com.selderia.mobile.jobs

import androidx.compose.ui.test.onAllNodesWithText
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedOutStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job A2: from a signed-out start, "Back to sign in", then sign in with e-mail and password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ALoginTest {
    private val start = ASignedOutStart()
    @get:Rule val rules = start.rules

    @Test
    fun signsInWithEmailAndPasswordFromTheLoginScreen() {
        val account = start.existingAccount()
        start.clickText(start.text(R.string.common_back_to_sign_in))
        start.waitFor(start.text(R.string.login_title))
        start.type(start.text(R.string.email), start.email)
        start.type(start.text(R.string.password), start.password)
        start.clickText(start.text(R.string.login))

        // The sign-in stores the tokens and the user, loads the channels and the Twilio token; the
        // FCM token that comes next needs Google's push service, which a test has not.
        start.awaitStoredToken()
        start.compose.waitUntil(15_000) { runBlocking { start.prefs.twilioTokenFlow.first() } != null }
        assertEquals(account.user.id, runBlocking { start.prefs.user.first() }!!.id)
    }
}

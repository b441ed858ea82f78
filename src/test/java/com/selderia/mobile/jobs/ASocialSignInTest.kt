package com.selderia.mobile.jobs

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.ASignedOutStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job A3: the login screen's Google button opens the sign-in page in the browser; the page's return
 * link (the account's tokens) opens the app, which signs in and shows home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ASocialSignInTest {
    private val start = ASignedOutStart()
    @get:Rule val rules = start.rules

    @Test
    fun googleSignInReturnsToTheAppSignedIn() {
        start.clickText(start.text(R.string.common_back_to_sign_in))
        start.waitFor(start.text(R.string.or))
        // The three social buttons are the wide text-less buttons, Google first.
        val buttons = start.compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button))
        // Keeps buttons without text that are wider than tall, then takes the leftmost one's
        // index; for three such buttons at left 16, 120 and 224, the one at 16 is picked.
        val google = buttons.fetchSemanticsNodes().withIndex()
            .filter { (_, node) -> SemanticsProperties.Text !in node.config && node.size.width > node.size.height }
            .minBy { (_, node) -> node.boundsInRoot.left }.index
        buttons[google].performScrollTo().performClick()

        var opened: Intent? = null
        // (MainActivity's own start asks for permissions first; the browser is the view intent.)
        start.compose.waitUntil(10_000) {
            // nextStartedActivity returns null once the queue is empty, which ends the sequence;
            // intents that are not view intents are taken off the queue and dropped.
            generateSequence { shadowOf(start.compose.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
                ?.also { opened = it } != null
        }
        // The !! fails the test if no view intent was captured or it has no data URI.
        val page = opened!!.dataString!!
        // Passing the page as the message shows the actual URL when the prefix does not match.
        assertTrue(page, page.startsWith(start.server.socketUrl() + "/_standin/oauth/google"))

        // The browser: the user gives the Google account's e-mail, the page sends the browser back to the app's link.
        val browser = OkHttpClient.Builder().followRedirects(false).build()
        // Appending with & relies on the page URL already carrying a query string.
        val returnLink = browser.newCall(Request.Builder().url("$page&email=${start.email}").build()).execute().use { it.header("Location")!! }
        // setClassName aims the intent at MainActivity directly, so the link reaches it without
        // intent resolution.
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(returnLink)).setClassName("com.selderia.mobile", MainActivity::class.java.name))

        // A stored token is the first sign that the app accepted the return link.
        start.awaitStoredToken()
        // Signed in (profile, Twilio and push tokens, channels): home; the push-token step needs the FCM stand-in.
        start.waitFor(start.text(R.string.team_chat_title))
        // The stored user must carry the e-mail given on the sign-in page.
        assertEquals(start.email, runBlocking { start.prefs.user.first() }!!.email)
    }
}

/*
 * Drives the channel screens through the drawer and checks the server through ChannelApi after
 * each change. The main dispatcher is a StandardTestDispatcher, so queued effects run only when
 * until advances the compose clock. Facebook's login is answered by handing its activity result
 * straight to the app, and X's sign-in link is followed through openInBrowser. Each link or unlink
 * is confirmed by reading the channel types back from the server.
 */
package com.selderia.mobile.jobs

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import api.ChannelApi
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.selderia.mobile.R
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.await
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.fromDrawer
import com.selderia.mobile.testing.openInBrowser
import com.selderia.mobile.testing.phoneChannelId
import com.selderia.mobile.testing.press
import com.selderia.mobile.testing.shownTexts
import com.selderia.mobile.testing.startFacebookSdk
import com.selderia.mobile.testing.text
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The drawer's Channels list opens the phone channel and saves its business hours, links Facebook and X, and unlinks or disconnects them. */
@RunWith(RobolectricTestRunner::class)
class LChannelsTest {
    // Effects queued for the main thread (business-hours Save and Unlink navigate after their call).
    private val start = HlmStart(StandardTestDispatcher())
    @get:Rule val rules = start.rules
    /**
     * A getter, so every use asks start.app for the API afresh.
     */
    private val channels get() = start.app.api<ChannelApi>()
    /**
     * The channel types on the server, such as "phone", "facebook" or "twitter". A null results
     * list fails the test here.
     */
    private fun types() = runBlocking { channels.getInternalChannels() }.results!!.map { it.channelType }

    /** Waits as awaitMain does, the compose clock moving on too (it runs the queued effects). */
    private fun until(done: () -> Boolean) = awaitMain { start.compose.mainClock.advanceTimeByFrame(); done() }
    /**
     * Waiting for an enabled, clickable node keeps the tap from landing on a disabled button,
     * where it would do nothing.
     */
    private fun tapEnabled(text: String) = start.await(hasText(text) and hasClickAction() and isEnabled()).performClick()

    /**
     * Drawer, Channels, my channels, Phone; the "Phone Channel" title confirms the channel screen
     * is open.
     */
    private fun openPhoneChannel() {
        start.fromDrawer("Channels")
        start.press(start.text(R.string.my_channels))
        start.press("Phone")
        start.await(hasText("Phone Channel"))
    }

    @Test
    fun thePhoneChannelIsRenamed() {
        openPhoneChannel()
        start.press("Channel Name", substring = true)
        val field = start.await(hasSetTextAction() and hasAnyAncestor(isDialog()))
        // The field starts with the current name, so it is cleared first; otherwise the input
        // would be appended to it.
        field.performTextClearance()
        field.performTextInput("Front desk")
        // The dialog's confirm button (it has no label).
        start.await(hasClickAction() and hasAnyAncestor(isDialog()) and !hasSetTextAction()).performClick()
        // single also requires exactly one phone channel on the server.
        until { runBlocking { channels.getInternalChannels() }.results!!.single { it.channelType == "phone" }.channelName == "Front desk" }
        start.await(hasText("Front desk"))
    }

    @Test
    fun businessHoursAreSwitchedOnAndSaved() {
        // Read before navigating, so the server calls below target the phone channel.
        val channelId = start.phoneChannelId
        openPhoneChannel()
        start.press("Business Hours")
        // Loaded (off), the screen explains the switch.
        start.await(hasText("By turning on Business Hours", substring = true))
        // The screen's only toggleable node is the Business Hours switch.
        start.await(SemanticsMatcher.keyIsDefined(SemanticsProperties.ToggleableState)).performClick()
        // On, the timezone and the weekly schedule show.
        start.await(hasText("Weekly schedule"))
        // The status is already stored by the switch itself, before any Save.
        assertEquals("ON", runBlocking { channels.getBusinessHoursStatus(channelId) }.results)

        // A timezone picked from the list, then Save: the hours are stored and the screen closes.
        start.press("Timezone")
        // Typing filters the timezone list, so "America/New_York" becomes tappable.
        start.await(hasSetTextAction()).performTextInput("New_York")
        start.press("America/New_York")
        // The first Save confirms the timezone and returns to the schedule. The second stores the
        // hours and closes back to "Phone Channel".
        tapEnabled("Save")
        start.await(hasText("Weekly schedule"))
        tapEnabled("Save")
        start.await(hasText("Phone Channel"))
        assertEquals("America/New_York", runBlocking { channels.getBusinessHours(channelId) }.results!!.timezone)
    }

    @Test
    fun aFacebookPageIsLinkedAfterFacebooksLoginThenUnlinked() {
        // The Facebook SDK must be started before Connect can launch its login.
        start.startFacebookSdk()
        start.fromDrawer("Channels")
        start.press("Messenger")
        start.press("Connect")
        // Facebook's login can't run here: the answer its activity gives back (a signed-in user) is handed to the app.
        val activity = shadowOf(start.compose.activity)
        // The login activity is started by a queued effect, so the clock must move before it shows
        // up.
        until { activity.peekNextStartedActivityForResult() != null }
        val login = activity.peekNextStartedActivityForResult().intent
        @Suppress("DEPRECATION")
        val request = login.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
        // The token carries the request's application id and permissions.
        val token = AccessToken("fb-user-token-42", request.applicationId, "fb-user-42", request.permissions, null, null,
            AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null)
        // RESULT_OK with a token result makes the app treat the login as signed in.
        activity.receiveResult(login, Activity.RESULT_OK, Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)))

        // Each page is offered as a radio button in a dialog, and the first one found is picked.
        val page = start.await(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton) and hasAnyAncestor(isDialog()))
        page.performClick()
        // The page names are captured before Link, while the dialog still shows them.
        val listed = start.shownTexts()
        start.press("Link")
        start.await(hasText("Facebook page linked"))
        // The channel is named after the page the list showed (its name, not its token).
        val name = runBlocking { channels.getInternalChannels() }.results!!.single { it.channelType == "facebook" }.channelName!!
        assertTrue(name, name in listed)

        // Unlinking a page: the channels list (opened anew from the drawer) opens it, Unlink disconnects it and the screen closes.
        start.compose.activity.onBackPressedDispatcher.onBackPressed()
        start.await(hasText("Channel settings"))
        start.compose.activity.onBackPressedDispatcher.onBackPressed()
        start.fromDrawer("Channels")
        start.press(start.text(R.string.my_channels))
        start.press("Facebook", substring = true)
        start.await(hasText(name))  // its "My Page"
        start.press("Unlink Facebook channel")
        // The match is limited to the dialog, so the button tapped is the confirmation and not the
        // screen's own Unlink entry.
        start.await(hasText("Unlink") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        start.await(hasText(start.text(R.string.my_channels)))
        // Zero facebook channels remain on the server.
        assertEquals(0, types().count { it == "facebook" })
    }

    @Test
    fun xIsLinkedThenDisconnected() {
        start.fromDrawer("Channels")
        start.press("X (Twitter)")
        // The list opens X's sign-in page in the browser; signing in there links the channel.
        val started = shadowOf(start.compose.activity)
        var link: String? = null
        // The sequence drains started activities until one carries a data URI. nextStartedActivity
        // gives null when none are left, which ends the sequence, and the poll tries again.
        until { link = generateSequence { started.nextStartedActivity }.firstNotNullOfOrNull { it.dataString }; link != null }
        openInBrowser(link!!)
        // "twitter" is among the server's channel types once the link has been followed.
        assertEquals(true, "twitter" in types())

        // Opened again from the drawer, the list reads the channels anew.
        start.compose.activity.onBackPressedDispatcher.onBackPressed()
        start.fromDrawer("Channels")
        start.press(start.text(R.string.my_channels))
        start.press("Twitter")
        start.press(start.text(R.string.disconnect_channel))
        // Disconnect is confirmed only once the server no longer lists a twitter channel.
        until { "twitter" !in types() }
    }
}

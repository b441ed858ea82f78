/*
 * Places outgoing calls in two ways, from the dialer and from a contact's details. It checks what
 * reaches the call screen and the Voice SDK call held by CallRegistry. Each test seeds or reads
 * data through the app's API clients with runBlocking, drives the Compose UI, and waits for
 * connectedCallScreen. It then inspects the launching intent's "to" and "callerId" extras,
 * disconnects, and waits until CallRegistry holds no call.
 */
package com.selderia.mobile.jobs

import api.UserApi
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.connectedCallScreen
import com.selderia.mobile.testing.grantCallPermissions
import com.selderia.mobile.testing.dial
import com.selderia.mobile.testing.openDialer
import com.selderia.mobile.testing.placeCallFromDialer
import com.selderia.mobile.twiliovoice.CallRegistry
import com.selderia.mobile.utils.formatPhoneNumber
import kotlinx.coroutines.runBlocking
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An outgoing call from the dialer (the centre "+" menu) on the business's line, through CallActivity and CallService to the Voice SDK. */
@RunWith(RobolectricTestRunner::class)
class FOutgoingCallTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun aDialledNumberIsCalledFromTheBusinessLine() {
        grantCallPermissions()
        // The business line is the first user channel whose type is "phone"; first throws if there
        // is none. Its value is what the call must carry as callerId.
        val ourNumber = runBlocking { start.app.api<UserApi>().getUserChannels() }.results.first { it.channelType == "phone" }.channelValue
        start.compose.openDialer()
        // The title names the line the call goes out on.
        start.compose.waitUntil(10_000) { start.compose.onAllNodes(androidx.compose.ui.test.hasText(formatPhoneNumber(ourNumber, "US"))).fetchSemanticsNodes().isNotEmpty() }
        start.compose.dial("5550104567")
        start.compose.placeCallFromDialer()

        val callScreen = connectedCallScreen(start.compose.activity)
        // The dialled digits reach the call screen with a +1 prefix: "5550104567" becomes
        // "+15550104567".
        assertEquals("+15550104567", callScreen.get().intent.getStringExtra("to"))
        assertEquals(ourNumber, callScreen.get().intent.getStringExtra("callerId"))
        // The registered SDK call's toString must name the same destination.
        assertTrue(CallRegistry.getCall().toString().contains("to=+15550104567"))
        CallRegistry.getCall()!!.disconnect()
        awaitMain { CallRegistry.getCall() == null }
    }

    @Test
    fun aContactIsCalledFromItsDetails() {
        grantCallPermissions()
        // A contact with a single phone channel is created on the server before the UI is opened,
        // so the contact list can show it.
        runBlocking { start.app.api<api.ContactApi>().createContact(api.ContactBody("Ada", "Byron", "", "", "", null,
            listOf(contact.dto.ChannelInfo("Mobile", "phone", "+15550108888", true, false, true)), null)) }
        // The contact list is reached through the tab labelled with R.string.chat, and the
        // contact's row is then found by its full name.
        click(start.compose.activity.getString(com.selderia.mobile.R.string.chat))
        click("Ada Byron")
        // The details show the list's cached contact (no channels) until the fetched ones, with the number, arrive.
        awaitMain { start.compose.onAllNodes(androidx.compose.ui.test.hasText("+15550108888")).fetchSemanticsNodes().isNotEmpty() }
        // The call button uses the number fetched for the contact, which the call screen's "to"
        // extra then carries.
        click(start.compose.activity.getString(com.selderia.mobile.R.string.call))

        val callScreen = connectedCallScreen(start.compose.activity)
        assertEquals("+15550108888", callScreen.get().intent.getStringExtra("to"))
        assertTrue(CallRegistry.getCall().toString().contains("to=+15550108888"))
        CallRegistry.getCall()!!.disconnect()
        awaitMain { CallRegistry.getCall() == null }
    }

    /** Clicks the lowest clickable node showing [text] (or described by it), once it shows. */
    private fun click(text: String) {
        // A node shows the text when its text or its content description equals it.
        val shows = androidx.compose.ui.test.hasText(text) or androidx.compose.ui.test.hasContentDescription(text)
        // A node matches when it is clickable and either shows the text itself or has a descendant
        // that does, so a clickable row wrapping a label also matches.
        val matcher = androidx.compose.ui.test.hasClickAction() and (shows or androidx.compose.ui.test.hasAnyDescendant(shows))
        // Nodes of zero width are not counted, and the wait lasts until at least one matching node
        // has a width above 0.
        awaitMain { start.compose.onAllNodes(matcher).fetchSemanticsNodes().any { it.boundsInRoot.width > 0f } }
        // Of the visible matches, the lowest on screen (largest top) is chosen. When a title and a
        // button read the same text, the lower one wins.
        val node = start.compose.onAllNodes(matcher).fetchSemanticsNodes().filter { it.boundsInRoot.width > 0f }.maxBy { it.boundsInRoot.top }
        // The chosen node is clicked through a matcher on its semantics id, because
        // fetchSemanticsNodes returns plain nodes that cannot take actions.
        start.compose.onNode(androidx.compose.ui.test.SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
        awaitMain { true }
    }
}

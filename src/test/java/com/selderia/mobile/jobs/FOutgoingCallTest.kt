package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import contact.dto.ChannelInfo
import api.ContactApi
import api.ContactBody
import api.UserApi
import com.selderia.mobile.R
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 51: an outgoing call from the dialer (the centre "+" menu) on the business's line, from a contact's details and from a conversation, through CallActivity and CallService to the Voice SDK. */
@RunWith(RobolectricTestRunner::class)
class FOutgoingCallTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun aDialledNumberIsCalledFromTheBusinessLine() {
        grantCallPermissions()
        val ourNumber = runBlocking { start.app.api<UserApi>().getUserChannels() }.results.first { it.channelType == "phone" }.channelValue
        start.compose.openDialer()
        // The title names the line the call goes out on.
        start.compose.waitUntil(10_000) { start.compose.onAllNodes(androidx.compose.ui.test.hasText(formatPhoneNumber(ourNumber, "US"))).fetchSemanticsNodes().isNotEmpty() }
        start.compose.dial("5550104567")
        start.compose.placeCallFromDialer()

        val callScreen = connectedCallScreen(start.compose.activity)
        assertEquals("+15550104567", callScreen.get().intent.getStringExtra("to"))
        assertEquals(ourNumber, callScreen.get().intent.getStringExtra("callerId"))
        assertTrue(CallRegistry.getCall().toString().contains("to=+15550104567"))
        CallRegistry.getCall()!!.disconnect()
        awaitMain { CallRegistry.getCall() == null }
    }

    @Test
    fun aContactIsCalledFromTheirDetails() {
        grantCallPermissions()
        runBlocking {
            start.app.api<ContactApi>().createContact(ContactBody("Grace", "Hopper", "", "", "", null,
                listOf(ChannelInfo("Mobile", "phone", "+15550005555", true, false, true)), null))
        }
        val compose = start.compose
        val contacts = compose.activity.getString(R.string.chat)
        compose.waitUntil(15_000) { compose.onAllNodesWithContentDescription(contacts).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithContentDescription(contacts)[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Grace Hopper").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Grace Hopper")[0].performClick()
        val call = hasText(compose.activity.getString(R.string.call)) and hasClickAction() and !hasAnyAncestor(isDialog())
        compose.waitUntil(10_000) { compose.onAllNodes(call).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(call)[0].performClick()

        val callScreen = connectedCallScreen(compose.activity).get()
        assertEquals("+15550005555" to "Grace Hopper", callScreen.intent.getStringExtra("to") to callScreen.intent.getStringExtra("name"))
        CallRegistry.getCall()!!.disconnect()
        awaitMain { CallRegistry.getCall() == null }
    }

    @Test
    fun theOtherPartyIsCalledFromTheConversation() {
        grantCallPermissions()
        start.app.messageFromOutside("+15550009999", "Can you call me?")
        val compose = start.compose
        compose.waitUntil(15_000) { compose.onAllNodesWithText("Can you call me?", substring = true).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Can you call me?", substring = true)[0].performClick()
        // The conversation's top bar: its call button, left of the options button (neither has a label).
        val clickable = hasClickAction() and !hasAnyAncestor(isDialog())
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Can you call me?")).fetchSemanticsNodes().isNotEmpty() }
        compose.waitForIdle()
        val nodes = compose.onAllNodes(clickable).fetchSemanticsNodes()
        val topBar = nodes.indices.filter { nodes[it].boundsInRoot.bottom < nodes.minOf { n -> n.boundsInRoot.top } + 200f }
            .sortedBy { nodes[it].boundsInRoot.right }
        compose.onAllNodes(clickable)[topBar[topBar.size - 2]].performClick()

        val callScreen = connectedCallScreen(compose.activity).get()
        assertEquals("+15550009999", callScreen.intent.getStringExtra("to"))
        CallRegistry.getCall()!!.disconnect()
        awaitMain { CallRegistry.getCall() == null }
    }
}

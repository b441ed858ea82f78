package com.selderia.mobile.jobs

import api.ChannelApi
import api.InteractionApi
import app.chat.MessageStatus
import app.model.ChannelType
import app.model.request.FacebookPageLinkBody
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.messageOnChannel
import com.selderia.mobile.testing.plainText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 25: a reply in a Messenger conversation goes out through the linked Facebook page. */
@RunWith(RobolectricTestRunner::class)
class CMessengerSendTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aReplyInAMessengerConversationGoesOutOnThePage() {
        runBlocking { start.app.api<ChannelApi>().initFb(FacebookPageLinkBody("page-77", "token", "fb-user", "Bakery")) }
        val channelId = start.app.messageOnChannel("facebook", "page-77", "psid-4242", "Do you deliver?").get("channel_id").asString
        val vm = start.conversation("channels", channelId, "psid-4242")
        vm.reloadMessages()
        awaitMain { vm.myCurrentChannelState.value?.channelType == "facebook" && vm._interactionsList.isNotEmpty() }
        assertEquals(ChannelType.FACEBOOK, vm.getCurrentChannelType())

        vm.setTextInput("Yes, within 5 km.")
        vm.sendMessage()
        awaitMain { vm._interactionsList.first().status != MessageStatus.SENDING }

        val sent = runBlocking { start.app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!.first()
        assertEquals("Yes, within 5 km.", sent.plainText())
        assertEquals("page-77", sent.from)
        assertEquals("psid-4242", sent.to)
    }
}

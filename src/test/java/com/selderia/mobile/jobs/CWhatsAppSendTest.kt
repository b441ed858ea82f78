package com.selderia.mobile.jobs

import api.InteractionApi
import app.chat.MessageStatus
import app.model.ChannelType
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.connectChannel
import com.selderia.mobile.testing.messageOnChannel
import com.selderia.mobile.testing.plainText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 26: a reply in a WhatsApp conversation goes out on the business WhatsApp number. */
@RunWith(RobolectricTestRunner::class)
class CWhatsAppSendTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aReplyInAWhatsAppConversationGoesOutOnTheBusinessNumber() {
        start.app.connectChannel("WhatsApp", "+15557770000")
        val channelId = start.app.messageOnChannel("WhatsApp", "+15557770000", "+447700900123", "Is the order ready?").get("channel_id").asString
        val vm = start.conversation("channels", channelId, "+447700900123")
        vm.reloadMessages()
        awaitMain { vm.myCurrentChannelState.value?.channelType == "WhatsApp" && vm._interactionsList.isNotEmpty() }
        assertEquals(ChannelType.WHATSAPP, vm.getCurrentChannelType())

        vm.setTextInput("Yes, come by at 5.")
        vm.sendMessage()
        awaitMain { vm._interactionsList.first().status != MessageStatus.SENDING }

        val sent = runBlocking { start.app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!.first()
        assertEquals("Yes, come by at 5.", sent.plainText())
        assertEquals("+15557770000", sent.from)
        assertEquals("+447700900123", sent.to)
    }
}

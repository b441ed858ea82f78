package com.selderia.mobile.jobs

import api.InteractionApi
import app.chat.MessageStatus
import app.interaction.Direction
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.plainText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 24: a text typed in a conversation goes out on the business's phone line to the other side. */
@RunWith(RobolectricTestRunner::class)
class CSendTextTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aReplyTypedInAConversationIsSentAndShownAsSent() {
        val caller = "+15550002222"
        val inbound = start.app.messageFromOutside(caller, "Do you open on Sundays?")
        val channelId = inbound.get("channel_id").asString
        // As the inbox opens it: conversation_screen/channels/{unclassified channel id}/{their number}.
        val vm = start.conversation("channels", channelId, caller)
        vm.reloadMessages()
        awaitMain { vm.myCurrentChannelState.value != null && vm._interactionsList.isNotEmpty() }

        vm.setTextInput("Yes, from 10 to 4.")
        vm.sendMessage()
        awaitMain { vm._interactionsList.firstOrNull()?.status.let { it != null && it != MessageStatus.SENDING } }

        val sent = vm._interactionsList.first()
        assertEquals("Yes, from 10 to 4.", sent.plainText())
        assertTrue(sent.status != MessageStatus.FAILED)
        assertEquals("", vm.textInput.value)
        val stored = runBlocking { start.app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!
        assertEquals(Direction.OUTBOUND, stored.first().direction)
        assertEquals(caller, stored.first().to)
    }
}

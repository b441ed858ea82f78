package com.selderia.mobile.jobs

import app.interaction.Direction
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.plainText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 23/24, live: a message that arrives while its conversation is open shows at the top over the socket. */
@RunWith(RobolectricTestRunner::class)
class CIncomingMessageTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aMessageArrivingWhileTheConversationIsOpenAppearsOnTop() {
        val caller = "+15550003333"
        val first = start.app.messageFromOutside(caller, "Hi, a question about my order")
        val vm = start.conversation("channels", first.get("channel_id").asString, caller)
        vm.reloadMessages()
        awaitMain { vm._interactionsList.size == 1 }

        start.app.messageFromOutside(caller, "It is order 1042")
        awaitMain { vm._interactionsList.size == 2 }

        val latest = vm._interactionsList.first()
        assertEquals("It is order 1042", latest.plainText())
        assertEquals(Direction.INBOUND, latest.direction)
    }
}

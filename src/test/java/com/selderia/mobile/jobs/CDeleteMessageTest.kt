package com.selderia.mobile.jobs

import api.InteractionApi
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

/** Job 29: a message chosen in a conversation is deleted on the server and shown as deleted. */
@RunWith(RobolectricTestRunner::class)
class CDeleteMessageTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aChosenMessageIsDeletedAndShownAsDeleted() {
        val caller = "+15550008989"
        val channelId = start.app.messageFromOutside(caller, "Wrong number, sorry").get("channel_id").asString
        val vm = start.conversation("channels", channelId, caller)
        vm.reloadMessages()
        awaitMain { vm._interactionsList.isNotEmpty() }

        vm.selectInteraction(vm._interactionsList.first())
        vm.deleteMessage()
        awaitMain { vm._interactionsList.first().plainText().startsWith("A message was deleted by") }

        val stored = runBlocking { start.app.api<InteractionApi>().getChannelInteractions(channelId, 1, 20) }.results!!
        assertTrue(stored.isEmpty() || stored.first().status.name == "DELETED")
        assertEquals(false, vm.loadingFlow.value)
    }
}

package com.selderia.mobile.jobs

import android.net.Uri
import api.InteractionApi
import app.interaction.ContentType
import app.interaction.Direction
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 27: a picture picked in a text conversation goes out as an MMS with the typed text. */
@RunWith(RobolectricTestRunner::class)
class CAttachmentTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aPickedPictureIsSentWithItsText() {
        val caller = "+15550002424"
        val channelId = start.app.messageFromOutside(caller, "Can you send a photo of the cake?").get("channel_id").asString
        val vm = start.conversation("channels", channelId, caller)
        vm.reloadMessages()
        awaitMain { vm.myCurrentChannelState.value != null && vm._interactionsList.isNotEmpty() }
        val picture = File(start.app.context.cacheDir, "cake.png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47, 13, 10, 26, 10)) }

        vm.addUri(Uri.fromFile(picture))
        vm.setTextInput("Here it is")
        vm.sendMessage()
        val api = start.app.api<InteractionApi>()
        awaitMain { runBlocking { api.getChannelInteractions(channelId, 1, 20) }.results!!.first().direction == Direction.OUTBOUND }

        val sent = runBlocking { api.getChannelInteractions(channelId, 1, 20) }.results!!.first()
        assertEquals(setOf(ContentType.TEXT, ContentType.IMAGE), sent.bodyAsList.map { it.type }.toSet())
        assertEquals(true, vm.urisListState.isEmpty())
    }
}

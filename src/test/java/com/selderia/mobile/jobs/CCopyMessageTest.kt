package com.selderia.mobile.jobs

import android.content.ClipboardManager
import android.content.Context
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 30 (local part): a message chosen in a conversation is copied to the clipboard. */
@RunWith(RobolectricTestRunner::class)
class CCopyMessageTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aChosenMessageIsCopiedToTheClipboard() {
        val caller = "+15550003535"
        val vm = start.conversation("channels", start.app.messageFromOutside(caller, "My code is 7731").get("channel_id").asString, caller)
        vm.reloadMessages()
        awaitMain { vm._interactionsList.isNotEmpty() }

        vm.selectInteraction(vm._interactionsList.first())
        vm.copyInteractionText(start.compose.activity)

        val clipboard = start.app.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("My code is 7731", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }
}

package com.selderia.mobile.jobs

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.chat.MessageStatus
import app.interaction.InteractionType
import com.selderia.mobile.testing.CStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35 from the conversation screen's view model: a note written in a thread is saved and shown in it. */
@RunWith(RobolectricTestRunner::class)
class CInlineNoteTest {
    private val start = CStart()
    @get:Rule val rules = start.rules

    @Test
    fun aNoteWrittenInAConversationIsSavedInIt() {
        val caller = "+15550004646"
        val vm = start.conversation("channels", start.app.messageFromOutside(caller, "I'll call back later").get("channel_id").asString, caller)
        vm.reloadMessages()
        awaitMain { vm.interactionChannelIdValue != null }

        vm.updateMentionText(TextFieldValue("Call him back before 5", TextRange(22)))
        vm.addIxleTia()
        awaitMain { vm._interactionsList.first().type == InteractionType.NOTE && vm._interactionsList.first().status != MessageStatus.SENDING }

        val note = vm._interactionsList.first()
        assertEquals(vm.interactionChannelIdValue, note.channelId)
        assertEquals(false, note.status == MessageStatus.FAILED)
    }
}

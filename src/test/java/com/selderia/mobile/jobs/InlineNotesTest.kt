package com.selderia.mobile.jobs

import api.IxleTiaApi
import app.chat.MessageStatus
import app.interaction.Interaction
import app.model.ChannelType
import com.selderia.mobile.data.repositories.InlineNotesRepository
import com.selderia.mobile.domain.usecases.inlinenotes.AddIxleTiaUseCaseImpl
import com.selderia.mobile.domain.usecases.inlinenotes.DeleteIxleTiaInteractionUseCaseImpl
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35: inline notes inside a conversation thread, through the add and delete use cases. */
@RunWith(RobolectricTestRunner::class)
class InlineNotesTest {
    @get:Rule val app = StandInApp()

    private val repository by lazy { InlineNotesRepository(app.api<IxleTiaApi>()) }
    private val caller = "+15550006666"

    private fun add(channelId: String?) = runBlocking {
        AddIxleTiaUseCaseImpl(repository).addIxleTia(channelId, "VIP caller", ChannelType.PHONE, caller, "VIP caller", null).toList()
    }

    @Test
    fun aNoteIsAddedToAConversationInPlaceOfItsPlaceholderAndDeleted() {
        val channelId = app.messageFromOutside(caller, "Hello, is anyone there?").get("channel_id").asString
        val (placeholder, saved) = add(channelId)
        assertEquals(MessageStatus.SENDING, placeholder.status)
        assertEquals(placeholder.temporaryId, saved.temporaryId)
        assertNotEquals("-1", saved.id)
        assertNotEquals(MessageStatus.FAILED, saved.status)

        val deleted = runBlocking { DeleteIxleTiaInteractionUseCaseImpl(repository).deleteIxleTiaInteraction(saved.id, ChannelType.PHONE, caller).single() }
        assertEquals(saved.id, (deleted as Interaction).id)
    }

    @Test
    fun aNoteWithNeitherContactNorConversationIsMarkedFailed() {
        assertEquals(MessageStatus.FAILED, add(null).last().status)
    }
}

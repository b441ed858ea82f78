package com.selderia.mobile.jobs

import api.ContactApi
import api.ContactBody
import api.NotesApi
import app.ixletia.IxleTiaItemType
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.NotesRepository
import com.selderia.mobile.testing.StandInApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 67: notes on a contact or an unknown number, through NotesRepository as the notes screens call it. */
@RunWith(RobolectricTestRunner::class)
class ContactNotesTest {
    @get:Rule val app = StandInApp()

    private val notes by lazy { NotesRepository(app.api<NotesApi>()) }
    private val contactId by lazy {
        runBlocking { app.api<ContactApi>().createContact(ContactBody("Ada", "Lovelace", "", "", "", null, emptyList(), null)) }
            .results.contact_id
    }

    private fun texts() = runBlocking {
        (notes.getContactNotes(contactId) as Result.Success).value.map { note -> note.items().joinToString("") { it.text ?: "@" + it.userName } }
    }

    @Test
    fun addEditAndDeleteANote() = runBlocking {
        val added = (notes.addNoteToContact(contactId, "Call back on Monday") as Result.Success).value
        assertEquals(listOf("Call back on Monday"), texts())

        notes.editNoteContactAction(contactId, added.id, "Called, all good")
        assertEquals(listOf("Called, all good"), texts())

        notes.deleteContactNote(contactId, added.id)
        assertEquals(emptyList<String>(), texts())
    }

    @Test
    fun aNoteWithAMentionIsReadBackAsTextAndMentionItems() = runBlocking {
        notes.addNoteToContact(contactId, """[{"type":"text","text":"ask "},{"type":"mention","user":"Grace","id":"u-7"}]""")
        val items = (notes.getContactNotes(contactId) as Result.Success).value.single().items()
        assertEquals(listOf(IxleTiaItemType.TEXT, IxleTiaItemType.USER), items.map { it.type })
        assertEquals("u-7", items[1].userId)
    }

    @Test
    fun notesOnAnUnknownNumberAreAddedAndReadBack() = runBlocking {
        val numberId = app.messageFromOutside("+15550007777", "Do you ship abroad?").get("unclassified_channel_id").asString
        assertTrue(notes.addNoteToChannel(numberId, "Asked about shipping") is Result.Success)
        val listed = (notes.getChannelNotes(numberId) as Result.Success).value
        assertEquals(listOf("Asked about shipping"), listed.map { it.items().single().text })
    }
}

package com.selderia.mobile.jobs

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.selderia.mobile.presentation.ui.screens.notes.addNote
import com.selderia.mobile.presentation.ui.screens.notes.loadNotes
import com.selderia.mobile.presentation.ui.screens.notes.notes
import com.selderia.mobile.presentation.ui.screens.notes.setNoteDetails
import com.selderia.mobile.presentation.ui.screens.notes.updateIxleTiaText
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationNotesViewModel
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 67 from the app's start: a note written in the note editor shows in a fresh notes screen. */
@RunWith(RobolectricTestRunner::class)
class INotesFromStartTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun aNoteWrittenOnAContactIsListedAgain() {
        val id = start.contact("Ada", "Lovelace")
        val editor = start.destinationViewModel<ConversationNotesViewModel>()
        editor.setNoteDetails(id, null, null, "contacts")
        editor.updateIxleTiaText(TextFieldValue("Call back on Monday", TextRange(19)))
        editor.addNote()
        awaitMain { editor.notes.isNotEmpty() }

        val list = start.destinationViewModel<ConversationNotesViewModel>()
        list.loadNotes(id, "contacts")
        awaitMain { list.notes.isNotEmpty() }
        assertEquals(listOf("Call back on Monday"), list.notes.map { note -> note.items().joinToString("") { it.text.orEmpty() } })
    }
}

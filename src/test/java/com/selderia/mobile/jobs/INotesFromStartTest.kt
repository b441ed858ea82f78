package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.addTeammate
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A note written on a contact (long-press sheet, "View notes", the note editor), one with a teammate mentioned, is kept and listed with its author; a note's menu reads Edit and Delete, and Edit opens it in the editor. */
@RunWith(RobolectricTestRunner::class)
class INotesFromStartTest {
    private val start = EStart()
    @get:Rule val rules = start.rules

    @Test
    fun aNoteWrittenOnAContactIsListed() {
        val id = start.contact("Ada", "Lovelace")
        val alma = start.app.addTeammate("Alma", "Reyes")
        runBlocking { start.app.api<api.UserApi>().createUserProfile(api.UpdateProfileBody("Olive", "Owner", emptyList())) }
        start.openContacts("Ada Lovelace")
        start.compose.onAllNodesWithText("Ada Lovelace").onFirst().performTouchInput { longClick() }
        start.click(start.compose.activity.getString(R.string.view_notes))
        // The notes list's add button sits top right.
        start.clickIcon({ it.top < 80 }) { it.last() }
        awaitMain { start.compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        start.compose.onAllNodes(hasSetTextAction())[0].performTextInput("Call back on Monday")
        // The editor's save tick sits top right.
        start.clickIcon({ it.top < 80 }) { it.last() }
        awaitMain { runBlocking { start.app.api<api.NotesApi>().getContactNotes(id) }.notes.size == 1 }
        start.await("Call back on Monday")
        start.await("Created by Olive Owner")

        // A second note mentions the teammate, picked from the suggestions offered for "@Al".
        start.clickIcon({ it.top < 80 }) { it.last() }
        awaitMain { start.compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        for (typed in listOf("Ask ", "@", "Al")) start.compose.onAllNodes(hasSetTextAction())[0].performTextInput(typed)
        start.click("Alma Reyes")
        start.awaitField("@Alma_Reyes")
        start.clickIcon({ it.top < 80 }) { it.last() }
        awaitMain { runBlocking { start.app.api<api.NotesApi>().getContactNotes(id) }.notes.size == 2 }
        val note = runBlocking { start.app.api<api.NotesApi>().getContactNotes(id) }.notes.last()
        assertEquals("Olive Owner", note.title)
        assertTrue(note.content, note.content.contains(alma))
        start.await("Ask Alma_Reyes")

        // A note's menu (the control right of it) names its entries; "Edit" opens that note in the editor.
        start.clickIcon({ it.top > 80 }) { it.first() }
        start.await(start.compose.activity.getString(R.string.delete))
        start.click(start.compose.activity.getString(R.string.edit))
        start.awaitField("Call back on Monday")
    }
}

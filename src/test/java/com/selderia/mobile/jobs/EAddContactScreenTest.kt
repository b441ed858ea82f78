package com.selderia.mobile.jobs

import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import android.os.SystemClock
import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Adding a contact on screen: contacts tab, add button, "Add Contact", the form's names and phone rows, the save tick. */
@RunWith(RobolectricTestRunner::class)
class EAddContactScreenTest {
    private val start = EStart()
    @get:Rule val rules = start.rules
    /**
     * This is a getter, so every use reads start.compose as it stands now.
     */
    private val ui get() = start.compose

    /**
     * fetchSemanticsNodes returns an empty list when nothing matches instead of throwing, so this
     * works as a poll condition inside waitUntil.
     */
    private fun shown(text: String) = ui.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Clicks the unlabeled icon button found by [where] on the screen (not in a dialog). */
    private fun clickIcon(where: (SemanticsNode) -> Boolean) {
        // Nodes inside a dialog are left out, so a dialog's buttons never match. first(where)
        // throws NoSuchElementException when no bounds fit.
        val node = ui.onAllNodes(hasClickAction() and !hasAnyAncestor(isDialog())).fetchSemanticsNodes().first(where)
        // The node is looked up again by its id because clicking needs a node interaction, and the
        // id pins the exact node that was chosen.
        ui.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
    }

    /** Clicks the icon button at the right end of the row of the node [row] finds (scrolled into view). */
    private fun clickRightOf(row: SemanticsMatcher) {
        // The row is scrolled into view first, so its bounds are read where it now sits.
        ui.onNode(row).performScrollTo()
        val bounds = ui.onNode(row).fetchSemanticsNode().boundsInRoot
        // A button must start right of the row and have its centre inside the row's height. For
        // example, a row with right 240 and top 200 to bottom 248 matches a button with left 260
        // and centre y 224.
        clickIcon { it.boundsInRoot.left > bounds.right && it.boundsInRoot.center.y in bounds.top..bounds.bottom }
    }

    @Test
    fun aContactTypedIntoTheFormIsSaved() {
        val tab = ui.activity.getString(R.string.chat)
        // waitUntil polls for up to 10,000 ms and throws if the tab never appears.
        ui.waitUntil(10_000) { ui.onAllNodesWithContentDescription(tab).fetchSemanticsNodes().isNotEmpty() }
        ui.onAllNodesWithContentDescription(tab).onFirst().performClick()
        // The contacts title showing means the tab switch finished before the bounds-based click
        // below.
        ui.waitUntil(10_000) { shown(ui.activity.getString(R.string.contacts)) }
        // The speed-dial button sits bottom right, above the tab bar.
        clickIcon { it.boundsInRoot.right > 250 && it.boundsInRoot.top > 300 && it.boundsInRoot.bottom < 410 }
        ui.waitUntil(10_000) { shown("Add Contact") }
        ui.onAllNodesWithText("Add Contact").onFirst().performClick()

        val firstName = ui.activity.getString(R.string.first_name)
        ui.waitUntil(10_000) { shown(firstName) }
        // The editable field carrying the first-name string is chosen over any plain text with
        // that string.
        ui.onNode(hasSetTextAction() and hasText(firstName)).performTextInput("Ada")
        val familyName = hasSetTextAction() and hasText(ui.activity.getString(R.string.family_name))
        ui.onNode(familyName).performTextInput("Lovelace")
        // This matches the row that adds a contact channel. The button at its right end appends a
        // phone row.
        val addPhone = hasText(ui.activity.getString(R.string.how_to_contact))
        val phone = hasSetTextAction() and hasText(ui.activity.getString(R.string.phone_number))
        // The save tick sits top right.
        val save = { clickIcon { it.boundsInRoot.right > 280 && it.boundsInRoot.top < 80 } }
        // A number typed, its row removed at once (its field still focused) and a new row added in its place:
        // the removed number's pending blocked check must not write into the new row.
        clickRightOf(addPhone)
        // Only one field with the phone-number string may exist here, because onNode fails on
        // several matches.
        ui.onNode(phone).performTextInput("2025550143")
        // The button right of the phone field removes its row while the field still has focus.
        clickRightOf(phone)
        // A fresh, empty phone row replaces the removed one.
        clickRightOf(addPhone)
        // Five seconds pass on the main looper's clock, in which the stand-in answers that check.
        val later = SystemClock.uptimeMillis() + 5_000
        awaitMain { SystemClock.uptimeMillis() >= later }
        // The empty row keeps the form from saving (it holds only the dial code "+1"); removed, the form saves.
        start.app.server.holdAnswers { save(); clickRightOf(phone); save() }
        // The form has closed once its first-name label is gone, which happens only after a save
        // went through.
        awaitMain { !shown(firstName) }
        val channels = runBlocking {
            val api = start.app.api<api.ContactApi>()
            // Every channel value of every contact is gathered, with one channel request per
            // contact.
            api.getContacts().results.flatMap { c -> api.getContactChannels(c.contact_id).results.map { it.channelValue } }
        }
        // An empty list means neither the removed number nor the empty row's dial code reached the
        // backend.
        assertEquals(emptyList<String>(), channels)
        // A list of one name also proves the save created a single contact.
        assertEquals(listOf("Ada Lovelace"), start.contactNames())
    }
}

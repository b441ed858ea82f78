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
import androidx.compose.ui.test.performTextInput
import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import com.selderia.mobile.testing.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 42 on screen: contacts tab, add button, "Add Contact", the form's names, the save tick. */
@RunWith(RobolectricTestRunner::class)
class EAddContactScreenTest {
    private val start = EStart()
    @get:Rule val rules = start.rules
    private val ui get() = start.compose

    private fun shown(text: String) = ui.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /** Clicks the unlabeled icon button found by [where] on the screen (not in a dialog). */
    private fun clickIcon(where: (SemanticsNode) -> Boolean) {
        val node = ui.onAllNodes(hasClickAction() and !hasAnyAncestor(isDialog())).fetchSemanticsNodes().first(where)
        ui.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }).performClick()
    }

    @Test
    fun aContactTypedIntoTheFormIsSaved() {
        val tab = ui.activity.getString(R.string.chat)
        ui.waitUntil(10_000) { ui.onAllNodesWithContentDescription(tab).fetchSemanticsNodes().isNotEmpty() }
        ui.onAllNodesWithContentDescription(tab).onFirst().performClick()
        ui.waitUntil(10_000) { shown(ui.activity.getString(R.string.contacts)) }
        // The speed-dial button sits bottom right, above the tab bar.
        clickIcon { it.boundsInRoot.right > 250 && it.boundsInRoot.top > 300 && it.boundsInRoot.bottom < 410 }
        ui.waitUntil(10_000) { shown("Add Contact") }
        ui.onAllNodesWithText("Add Contact").onFirst().performClick()

        val firstName = ui.activity.getString(R.string.first_name)
        ui.waitUntil(10_000) { shown(firstName) }
        ui.onNode(hasSetTextAction() and hasText(firstName)).performTextInput("Ada")
        ui.onNode(hasSetTextAction() and hasText(ui.activity.getString(R.string.family_name))).performTextInput("Lovelace")
        // The save tick sits top right.
        clickIcon { it.boundsInRoot.right > 280 && it.boundsInRoot.top < 80 }
        awaitMain { start.contactNames().isNotEmpty() }
        assertEquals(listOf("Ada Lovelace"), start.contactNames())
    }
}

package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.selderia.mobile.R
import com.selderia.mobile.testing.EStart
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Browse and search contacts on the contacts tab of the signed-in home screen. */
@RunWith(RobolectricTestRunner::class)
class EContactsListTest {
    private val start = EStart()
    @get:Rule val rules = start.rules
    private val ui get() = start.compose

    /**
     * Substring matching lets a name count as shown even inside a longer row text.
     */
    private fun shown(text: String) = ui.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theContactsTabListsTheContactsAndASearchNarrowsIt() {
        start.contact("Grace", "Hopper")
        start.contact("Ada", "Lovelace")
        val tab = ui.activity.getString(R.string.chat)
        // The tab's node may not exist yet right after launch, so the click waits for it.
        ui.waitUntil(10_000) { ui.onAllNodesWithContentDescription(tab).fetchSemanticsNodes().isNotEmpty() }
        ui.onAllNodesWithContentDescription(tab).onFirst().performClick()
        ui.waitUntil(10_000) { shown("Ada Lovelace") && shown("Grace Hopper") }

        // Only text fields outside any dialog are considered, and onNode fails unless exactly one
        // such field exists.
        ui.onNode(hasSetTextAction() and !hasAnyAncestor(isDialog())).performTextInput("hop")
        // The search "hop" has to drop the contact whose name lacks it, which shows that filtering
        // happened.
        ui.waitUntil(10_000) { !shown("Ada Lovelace") }
        // The second contact's family name contains "Hop", so the lowercase query keeps it only if
        // the search ignores case.
        ui.waitUntil(10_000) { shown("Grace Hopper") }
    }
}

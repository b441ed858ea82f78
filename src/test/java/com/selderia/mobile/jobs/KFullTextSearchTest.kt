/*
 * Checks the inbox's full-text search. Two inbound messages are seeded, the header's search icon
 * opens the search screen, and the query "4711" must list only the matching message, shown as its
 * text, with no contact result. Tapping the result opens that number's conversation. A contact
 * created through the API is then found under the Contacts tab by a new query and opens its
 * details.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.tapText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The inbox header's search icon opens the full-text search, which finds a message by a word in it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class KFullTextSearchTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /**
     * The match is by substring across all nodes, so a match inside a longer line counts.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theSearchIconFindsAMessageByAWordInIt() {
        app.messageFromOutside("+15550004711", "Invoice 4711 is ready")
        app.messageFromOutside("+15550007777", "See you at lunch")
        // The later message being listed shows the inbox has loaded before the search is opened.
        awaitMain { shown("See you at lunch") }

        // The search icon is the header's one button with an empty description.
        compose.onNode(hasClickAction() and hasContentDescription("")).performClick()
        // Home (and its business-name prompt) leaves once the search screen is on top.
        awaitMain { shown(compose.activity.getString(R.string.res_search_title)) && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 1 }
        // This is the search field, the only node that accepts text at this point.
        compose.onNode(hasSetTextAction()).performTextInput("4711")
        // The message shows as its text, not its raw body; a tap opens its number's conversation.
        awaitMain { shown("Invoice 4711 is ready") && !shown("See you at lunch") && !shown("content_type") }
        // Its number holds "4711" too, yet it is no contact: no contact result that opens nothing.
        assertTrue(shown("Contacts (0)"))
        compose.tapText("Invoice 4711 is ready", substring = true)
        compose.awaitText("Type your message")
        // The conversation must belong to the matched message's number.
        compose.awaitText("+15550004711", substring = true)

        // A contact found (on the Contacts tab) opens its details.
        runBlocking { app.api<api.ContactApi>().createContact(api.ContactBody("Ada", "Lovelace", "", "", "", null, emptyList(), null)) }
        compose.activity.onBackPressedDispatcher.onBackPressed()
        // Replacing the text drops "4711". The lower-case query has to match "Lovelace" for the
        // tab to count 1.
        compose.onNode(hasSetTextAction()).performTextReplacement("lovelace")
        // The tab label carries the result count, so tapping "Contacts (1)" also asserts that
        // exactly one contact matched.
        compose.tapText("Contacts (1)")
        compose.tapText("Ada Lovelace")
        // The edit_contact text marks the contact's details screen.
        compose.awaitText(compose.activity.getString(R.string.edit_contact))
    }
}

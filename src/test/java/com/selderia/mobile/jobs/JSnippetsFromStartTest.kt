/*
 * Runs a snippet's whole lifecycle through MainActivity on a signed-in app. The conversation is
 * opened first, because the snippets screen is reached only from the composer's more-actions
 * sheet. After each UI step the server's list is read through standInSnippets and compared as
 * "name: template" strings. holdAnswers pauses the server's replies so the card can be checked
 * while its save is still in progress.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import api.SnippetApi
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.awaitSteady
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.composerField
import com.selderia.mobile.testing.countText
import com.selderia.mobile.testing.openConversationFromInbox
import com.selderia.mobile.testing.settle
import com.selderia.mobile.testing.tapText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The composer's more-actions sheet opens the snippets screen (its only way in), where a snippet is saved and
 * edited; back in the conversation, the composer's snippets button lists it and a tap puts its text into the message;
 * then it is deleted on the snippets screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class JSnippetsFromStartTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * The outer rule is set up first: the app comes up, then sign-in, and only then does the
     * compose rule launch the activity. Teardown runs in reverse.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /** From the conversation, the more-actions sheet's Snippets entry opens the snippets screen, which [shows] a text. */
    private fun openSnippetsScreen(shows: String) {
        // The first node with this description is the sheet opener; the composer icons share the
        // description, and index 4 is the snippets button.
        compose.onAllNodesWithContentDescription("more actions")[0].performClick()
        // The same add_snippet string labels the sheet's Snippets entry and, on the screen, the
        // add button tapped next.
        compose.tapText(compose.activity.getString(R.string.add_snippet))
        compose.awaitText(shows)
        compose.settle()
    }

    /** The snippet card's menu entry [entry] (its menu button is the card's one unlabelled control). */
    private fun cardMenu(name: String, entry: Int) {
        // Per the doc comment, the only clickable node under the node showing name is the card's
        // menu button.
        compose.awaitSteady(hasClickAction() and hasAnyAncestor(hasText(name))).performClick()
        compose.tapText(compose.activity.getString(entry))
    }

    /**
     * An empty or missing results list gives an empty list. A null entry reads "null: null", so it
     * would still fail the comparisons below.
     */
    private fun standInSnippets() = runBlocking { app.api<SnippetApi>().getSnippets() }.results.orEmpty().map { it?.name + ": " + it?.template }

    @Test
    fun aSnippetIsSavedEditedInsertedAndDeleted() {
        app.messageFromOutside("+15550006868", "What are your opening hours?")
        compose.openConversationFromInbox("What are your opening hours?")

        openSnippetsScreen(compose.activity.getString(R.string.snippets_list_empty))
        compose.tapText(compose.activity.getString(R.string.add_snippet))
        // The form has exactly two text fields: index 0 is the name and index 1 is the template.
        compose.awaitScreen("no snippet form") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Hours")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("We are open 9 to 5")
        // While the server has not answered, the card being added shows no server-unreachable error.
        app.server.holdAnswers {
            compose.tapText(compose.activity.getString(R.string.save))
            // The match excludes editable nodes, so the text found is the card and not the form
            // field still holding it.
            compose.awaitScreen("no card") { compose.onAllNodes(hasText("We are open 9 to 5") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            assertEquals("error lines on the card being added", 0, compose.countText(compose.activity.getString(R.string.error_server_not_reachable)))
        }
        // Once the answers are released, the in-progress label must disappear, which shows the
        // save finished.
        compose.awaitScreen("the snippet stayed in progress") { compose.countText(compose.activity.getString(R.string.status_add_in_progress)) == 0 }
        compose.awaitText("We are open 9 to 5")
        cardMenu("Hours", R.string.edit)
        // Replacement overwrites the whole template, so "9 to 5" becomes "9 to 6" rather than
        // gaining text.
        compose.onAllNodes(hasSetTextAction())[1].performTextReplacement("We are open 9 to 6")
        compose.tapText(compose.activity.getString(R.string.save))
        compose.awaitText("We are open 9 to 6")
        assertEquals(listOf("Hours: We are open 9 to 6"), standInSnippets())

        compose.activity.onBackPressedDispatcher.onBackPressed()
        // "Type your message" marks the conversation's composer.
        compose.awaitText("Type your message")
        // The composer's row of icons: more actions, upload, note, task, snippets.
        compose.onAllNodesWithContentDescription("more actions")[4].performClick()
        compose.tapText("Hours")
        compose.awaitScreen("the snippet's text is not in the message") {
            // An exact match proves the tap inserted the template alone, without the snippet's
            // name.
            compose.composerField().fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)?.text == "We are open 9 to 6"
        }

        // The list is no longer empty, so the screen's title is awaited instead of the empty-list
        // text.
        openSnippetsScreen(compose.activity.getString(R.string.snippets_title))
        cardMenu("Hours", R.string.delete)
        compose.tapText("Confirm")
        compose.awaitText(compose.activity.getString(R.string.snippets_list_empty))
        // Both the screen and the server must end with no snippets.
        assertEquals(emptyList<String>(), standInSnippets())
    }
}

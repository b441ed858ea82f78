package com.selderia.mobile.jobs

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import api.SnippetApi
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.composerField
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
 * Job 68: the composer's more-actions sheet opens the snippets screen (its only way in), where a snippet is saved;
 * back in the conversation, the composer's snippets button lists it and a tap puts its text into the message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class JSnippetsFromStartTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun aSnippetSavedFromTheSheetIsInsertedInTheMessage() {
        app.messageFromOutside("+15550006868", "What are your opening hours?")
        compose.openConversationFromInbox("What are your opening hours?")

        compose.onAllNodesWithContentDescription("more actions")[0].performClick()
        compose.tapText(compose.activity.getString(R.string.add_snippet))
        compose.awaitText(compose.activity.getString(R.string.snippets_list_empty))
        compose.settle()
        compose.tapText(compose.activity.getString(R.string.add_snippet))
        compose.awaitScreen("no snippet form") { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 2 }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Hours")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("We are open 9 to 5")
        compose.tapText(compose.activity.getString(R.string.save))
        compose.awaitText("We are open 9 to 5")
        assertEquals(listOf("Hours"), runBlocking { app.api<SnippetApi>().getSnippets() }.results.orEmpty().map { it?.name })

        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.awaitText("Type your message")
        // The composer's row of icons: more actions, upload, note, task, snippets.
        compose.onAllNodesWithContentDescription("more actions")[4].performClick()
        compose.tapText("Hours")
        compose.awaitScreen("the snippet's text is not in the message") {
            compose.composerField().fetchSemanticsNode().config.getOrNull(SemanticsProperties.EditableText)?.text == "We are open 9 to 5"
        }
    }
}

/*
 * Drives MainActivity under Robolectric against StandInApp to check three per-message actions in a
 * conversation: deleting a message and copying it from its options sheet, and posting a comment
 * from its comments button. Each test first injects an inbound message with messageFromOutside and
 * opens its conversation from the inbox. After that it works only through on-screen controls, then
 * checks the result both on screen and through the API or the server's stored results. The rule
 * chain starts app first, then SignedIn against it, and only then lets the compose rule launch the
 * activity.
 */
package com.selderia.mobile.jobs

import android.content.ClipboardManager
import api.InteractionApi
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.awaitSteady
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.controlsShownBy
import com.selderia.mobile.testing.countText
import com.selderia.mobile.testing.plainText
import com.selderia.mobile.testing.openConversationFromInbox
import com.selderia.mobile.testing.settle
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.buttonAtEndOf
import com.selderia.mobile.testing.composerField
import com.selderia.mobile.testing.countText
import com.selderia.mobile.testing.results
import androidx.compose.ui.test.performTextInput
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A deleted message (it reads as deleted, on screen and as loaded again), a message copied, and its comments screen: a conversation opened from the inbox, through its own controls. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CConversationScreenTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /** A message from [from] arrives, its conversation is opened from the inbox; the channel's id. */
    private fun openWith(from: String, text: String): String {
        // messageFromOutside answers with JSON; only its channel_id is kept, because that is the
        // key getChannelInteractions needs later to read the conversation back.
        val channelId = app.messageFromOutside(from, text).get("channel_id").asString
        compose.openConversationFromInbox(text)
        // Waiting for the text means the history has loaded before callers tap on the message.
        compose.awaitText(text)
        return channelId
    }

    /** A tap on the message showing [text] (on its first word): the options sheet's unlabelled buttons, delete then copy. */
    private fun optionsOf(text: String) = compose.controlsShownBy {
        // The tap lands 5 px in from the node's left edge, at mid-height, so it hits the first
        // word rather than the middle of a wide bubble.
        compose.awaitSteady(hasText(text)).performTouchInput { click(centerLeft.copy(x = 5f)) }
    }.filter { it.fetchSemanticsNode().config.getOrNull(SemanticsProperties.ContentDescription) == null }

    @Test
    fun deleteInTheOptionsSheetDeletesTheMessage() {
        val channelId = openWith("+15550008989", "Wrong number, sorry")
        // The server answers after the sheet has gone (as on a phone's network), which clears the selection.
        app.server.holdAnswers { optionsOf("Wrong number, sorry")[0].performClick(); compose.mainClock.advanceTimeBy(1_000) }
        val api = app.api<InteractionApi>()
        // Polls the first entry of page 1 (20 per page) until the server has it as DELETED with
        // the deletion notice as its text; results!! and first() expect the one injected message
        // to be there.
        awaitMain { runBlocking { api.getChannelInteractions(channelId, 1, 20) }.results!!.first().let { it.status.name == "DELETED" && it.plainText().startsWith("A message was deleted by") } }
        compose.awaitText("A message was deleted by", substring = true)
        // A count of zero shows that the original text is gone from the screen, and has not merely
        // been joined by the notice.
        assertEquals(0, compose.countText("Wrong number, sorry"))
    }

    @Test
    fun copyInTheOptionsSheetCopiesTheMessage() {
        openWith("+15550003535", "My code is 7731")
        optionsOf("My code is 7731")[1].performClick()
        // settle lets the copy action run before the clipboard is read.
        compose.settle()

        val clipboard = app.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // primaryClip!! fails the test outright if nothing was copied.
        assertEquals("My code is 7731", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun aCommentOnAMessageIsPostedFromItsCommentsButton() {
        // This time interaction_id is kept instead of channel_id, because comments are looked up
        // per interaction.
        val interactionId = app.messageFromOutside("+15550003636", "Please call me back").get("interaction_id").asString
        compose.openConversationFromInbox("Please call me back")
        // Matching both the label and a click action picks the button, not some plain text that
        // reads the same.
        compose.awaitSteady(hasText(compose.activity.getString(R.string.comments)) and hasClickAction()).performClick()
        compose.awaitText("Replying to:")
        // The conversation composer's hint must be gone before typing, so the text goes into the
        // comments screen's composer.
        compose.awaitScreen("the conversation's composer stayed") { compose.countText("Type your message") == 0 }
        compose.composerField().performTextInput("I will call her at noon")
        // The send control is found by its place at the end of the composer field, not by a label.
        compose.buttonAtEndOf(compose.composerField()).performClick()
        compose.awaitText("I will call her at noon")
        // single() fails if the comment was stored twice or not at all, so this also checks that
        // exactly one went out.
        assertEquals("I will call her at noon", app.results("interaction-comments?interaction_id=$interactionId").asJsonArray.single().asJsonObject["content"].asString)

        compose.activity.onBackPressedDispatcher.onBackPressed()
        // Back on the conversation, the counter must read the plural form for a count of 1, which
        // shows the new comment reached the conversation view.
        compose.awaitText(compose.activity.resources.getQuantityString(R.plurals.comments_count, 1, 1))
    }
}

/*
 * Checks that a contact's conversation opens with the contact's channel, with the newest message
 * lowest, and pages back to the oldest. It creates a contact for a number through ContactApi and
 * injects 25 messages from that number. It then opens the newest message from the inbox and swipes
 * the list until the first two messages load. Finally it scrolls back to index 0 and finds the
 * newest message again, once only.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import api.ContactApi
import api.ContactBody
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.countText
import com.selderia.mobile.testing.openConversationFromInbox
import contact.dto.ChannelInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A contact's conversation opens from the inbox with its channel and its history, newest first, paging to older messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class COpenConversationTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * outerRule(app) wraps SignedIn, which wraps compose, so MainActivity launches against a
     * running server with a session.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /** Where the text [text] stands, from the top (also when the list clips it: the screen is small). */
    private fun top(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].fetchSemanticsNode().positionInRoot.y

    @Test
    fun aContactsConversationOpensNewestFirstAndPagesToOlderMessages() {
        val number = "+15550005555"
        runBlocking {
            // The contact is created before any message from its number arrives.
            app.api<ContactApi>().createContact(
                ContactBody("Grace", "Hopper", "", "", "", null, listOf(ChannelInfo("Mobile", "phone", number, true, false, true)), null),
            )
        }
        // More than the conversation's page of 20, so the older ones come on a second page.
        for (n in 1..25) app.messageFromOutside(number, "Question $n")

        // The newest message is the one the inbox shows for this conversation.
        compose.openConversationFromInbox("Question 25")
        // Its number heads the screen, and again in the channel picker once the contact's channels are in.
        compose.awaitScreen("the contact's channel never showed") { compose.countText(number) == 2 }
        // A second message on screen means the first page has loaded, not just the preview.
        compose.awaitText("Question 24")
        // The list grows upwards from the composer: the newest message is the lowest.
        assertTrue(top("Question 25") > top("Question 24"))

        // The first scrollable node is taken as the message list.
        val list = compose.onAllNodes(hasScrollAction())[0]
        // Each failed check swipes down once, which moves towards older messages in this
        // bottom-anchored list, so paging happens as the polling goes on.
        compose.awaitScreen("the oldest message never showed") {
            (compose.countText("Question 1") > 0 && compose.countText("Question 2") > 0).also { if (!it) list.performTouchInput { swipeDown() } }
        }
        // Question 1 is older, so it must stand higher on screen, with a smaller y.
        assertTrue(top("Question 2") > top("Question 1"))

        // Index 0 of the list is the newest message, at the bottom.
        list.performScrollToIndex(0)
        compose.awaitText("Question 25")
        // One match shows that paging added no duplicate of the newest message.
        assertEquals(1, compose.countText("Question 25"))
    }
}

/*
 * Checks live delivery into an open conversation. One inbound message is opened from the inbox,
 * and a second is injected from the same caller while the screen stays open. The test then asserts
 * that the second message appears exactly once and sits below the first. Positions come from
 * semantics bounds, so the order check works even when the list clips a node.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.countText
import com.selderia.mobile.testing.openConversationFromInbox
import com.selderia.mobile.testing.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Live: a message that arrives while its conversation is open shows at once, below the earlier one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class CIncomingMessageTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * outerRule(app) wraps SignedIn, which wraps compose, so the server and the session exist
     * before MainActivity launches and outlive it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /** Where the text [text] stands, from the top (also when the list clips it: the screen is small). */
    private fun top(text: String) = compose.onAllNodes(hasText(text), useUnmergedTree = true)[0].fetchSemanticsNode().positionInRoot.y

    @Test
    fun aMessageArrivingWhileTheConversationIsOpenShowsAsTheNewest() {
        // One caller number is used for both messages, so both land in the same conversation.
        val caller = "+15550003333"
        app.messageFromOutside(caller, "Hi, a question about my order")
        compose.openConversationFromInbox("Hi, a question about my order")
        compose.awaitText("Hi, a question about my order")

        // This message is sent after the screen is already open, so only a live update can show it
        // without reopening.
        app.messageFromOutside(caller, "It is order 1042")
        compose.awaitText("It is order 1042")
        compose.settle()
        // A count of exactly 1 rules out the new message being listed twice.
        assertEquals(1, compose.countText("It is order 1042"))
        // positionInRoot.y grows downwards, so a larger value means the new message sits lower
        // than the earlier one.
        assertTrue(top("It is order 1042") > top("Hi, a question about my order"))
    }
}

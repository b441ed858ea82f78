/*
 * Checks the inbox's per-line chips with a WhatsApp channel connected before the activity starts.
 * Two texts arrive on the phone line and one on WhatsApp. The phone line's name is read from the
 * server's inbox list, because the test does not know it beforehand. The test waits for the All
 * inboxes chip to show 3 and the phone line's chip to show 2. It then taps that chip and expects
 * only the phone line's two conversations.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitScreen
import com.selderia.mobile.testing.connectChannel
import com.selderia.mobile.testing.messageOnChannel
import com.selderia.mobile.testing.results
import com.selderia.mobile.testing.tapText
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The inbox's chips, one a line with its unread count; a line's chip lists that line's conversations. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BInboxFilterTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    /**
     * Made a rule so the channel exists on the server before the compose rule launches the
     * activity and loads the inbox.
     */
    private val whatsApp = object : ExternalResource() { override fun before() = app.connectChannel("WhatsApp", "+15557770000") }
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(whatsApp).around(compose)

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    /**
     * A chip matches when one clickable node carries both the name and the count, e.g. a node with
     * "All inboxes" and "3".
     */
    private fun chip(name: String, count: Int) =
        compose.onAllNodes(hasText(name) and hasText("$count") and hasClickAction()).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aLinesChipCountsItsUnreadAndListsOnlyItsConversations() {
        app.messageFromOutside("+15550008888", "First")
        app.messageFromOutside("+15550009999", "Second")
        app.messageOnChannel("WhatsApp", "+15557770000", "+447700900123", "Third")
        val lines = app.results("inboxes").asJsonObject.getAsJsonArray("inboxes").map { it.asJsonObject }
        // The phone line is picked as the only line with 2 unread; single fails the test if no
        // line, or more than one, has that count.
        val phoneLine = lines.single { it["unread_count"].asInt == 2 }["channel_name"].asString

        // Seeing "Third" as well confirms that the unfiltered list includes the WhatsApp
        // conversation before the filter is applied.
        compose.awaitScreen("no chips with the lines' counts") { chip("All inboxes", 3) && chip(phoneLine, 2) && shown("Third") }
        compose.tapText(phoneLine)
        compose.awaitScreen("the line's chip lists other conversations") { shown("First") && shown("Second") && !shown("Third") }
    }
}

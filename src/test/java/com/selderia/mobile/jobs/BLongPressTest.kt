/*
 * Covers the long-press sheet on an inbox row. Each test has a message arrive, long-presses its
 * row through longPressRowOf, taps one action, and checks both the screen and the server's inbox
 * lists read through app.inbox. Passing an empty sender reopens the sheet on a row that is already
 * listed, without sending anything. Server counts are read only after the row has left the screen,
 * so that change on screen is taken as the sign the action finished.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.inbox
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A long press on an inbox row opens the sheet, whose actions mark read, archive and block. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BLongPressTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    /**
     * Exact match, unlike the substring helpers in the other tests, so a preview containing the
     * text in a longer string does not count.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    /**
     * Labels come from the activity's resources, so they match whatever locale the app runs in.
     */
    private fun text(id: Int) = compose.activity.getString(id)

    /** A text from [from] arrives, its row shows, and a long press on it opens the sheet. */
    private fun longPressRowOf(from: String, text: String) {
        if (from.isNotEmpty()) app.messageFromOutside(from, text)
        // The live row comes first; the page load that follows (after the search debounce) lays the list out again,
        // which would cancel a press in progress: wait until the row has stood unchanged for a while.
        var row = -1
        var since = 0L
        awaitMain {
            // The first matching node's semantics id marks the row; a relayout gives a new id, and
            // -1 means there is no row yet.
            val id = compose.onAllNodesWithText(text).fetchSemanticsNodes().firstOrNull()?.id ?: -1
            // A changed id restarts the timer, so only an uninterrupted stretch counts.
            if (id != row) { row = id; since = System.currentTimeMillis() }
            // True once the same id has been seen for more than 1.5 s, e.g. seen at 0 ms and still
            // unchanged at 1,600 ms.
            row != -1 && System.currentTimeMillis() - since > 1_500
        }
        compose.onNodeWithText(text).performTouchInput { longClick() }
        // The archive label is the sign the sheet is open, whichever action the caller then taps.
        awaitMain { shown(this.text(R.string.archive_conversation)) }
    }

    @Test
    fun markReadThenTheSheetOffersUnread() {
        longPressRowOf("+15550003333", "Are you open?")
        compose.onNodeWithText(text(R.string.mark_read)).performClick()
        // The read is confirmed on the server: its unread list has emptied.
        awaitMain { app.inbox("unread").isEmpty() }

        longPressRowOf("", "Are you open?")
        // The reopened sheet now offers the opposite action.
        awaitMain { shown(text(R.string.mark_unread)) }
    }

    @Test
    fun archiveMovesTheRowOutOfTheInbox() {
        longPressRowOf("+15550004444", "Old thread")
        compose.onNodeWithText(text(R.string.archive_conversation)).performClick()
        awaitMain { !shown("Old thread") }
        // Exactly one archived and none active shows that the conversation moved rather than being
        // copied.
        assertEquals(1, app.inbox("archived").size)
        assertEquals(0, app.inbox("active").size)
    }

    @Test
    fun blockMovesTheRowToBlocked() {
        longPressRowOf("+15550005555", "Buy cheap stuff")
        compose.onNodeWithText(text(R.string.block)).performClick()
        awaitMain { !shown("Buy cheap stuff") }
        assertEquals(1, app.inbox("blocked").size)
        assertEquals(0, app.inbox("active").size)

        // The header's filter popup shows the blocked conversations; the sheet's Unblock brings it back.
        compose.onNodeWithContentDescription("messages filter").performClick()
        awaitMain { shown(text(R.string.blocked)) }
        // Switching the list to blocked conversations brings the row back on screen so it can be
        // long-pressed again.
        compose.onNodeWithText(text(R.string.blocked)).performClick()
        longPressRowOf("", "Buy cheap stuff")
        compose.onNodeWithText(text(R.string.unblock)).performClick()
        awaitMain { !shown("Buy cheap stuff") }
        // The blocked count dropping back to 0 shows the unblock reached the server.
        assertEquals(0, app.inbox("blocked").size)
    }
}

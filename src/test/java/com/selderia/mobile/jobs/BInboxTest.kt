/*
 * Starts MainActivity signed in, has a text arrive from an outside number, and waits up to ten
 * seconds for it to show in the inbox.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A signed-in start opens on the unified inbox, which lists a text that came in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BInboxTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun anIncomingTextShowsInTheInbox() {
        app.messageFromOutside("+15550002222", "Hello from outside")
        // waitUntil polls the semantics tree and fails the test if the message has not appeared
        // after 10 s.
        compose.waitUntil(timeoutMillis = 10_000) {
            compose.onAllNodesWithText("Hello from outside").fetchSemanticsNodes().isNotEmpty()
        }
        // The sender is listed as a formatted number, so the check looks for the display form
        // rather than the raw digits.
        compose.onNodeWithText("+1 555-000-2222").assertExists()
    }
}

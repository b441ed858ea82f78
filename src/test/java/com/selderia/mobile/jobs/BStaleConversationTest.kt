/*
 * Two conversations arrive and are shown, so the app has stored both. One is then archived
 * straight through ChannelApi, outside the UI, which leaves the stored inbox out of step with the
 * server. The test takes the app's RecentInteractionViewModel and waits for a refresh to start and
 * then finish. It then checks that only the other conversation remains in the sorted list.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import api.ChannelApi
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.appViewModel
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.inbox
import com.selderia.mobile.testing.loaded
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A conversation the inbox has stored but the server no longer lists (here archived from
 * elsewhere) is dropped from the list and from the stored inbox on the next load.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BStaleConversationTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun aConversationGoneFromTheServerLeavesTheInbox() {
        app.messageFromOutside("+15550004545", "Wrong number")
        app.messageFromOutside("+15550005656", "Still here")
        // The home screen's inbox shows both, and so has stored both.
        compose.waitUntil(timeoutMillis = 10_000) { compose.onAllNodesWithText("Wrong number").fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(timeoutMillis = 10_000) { compose.onAllNodesWithText("Still here").fetchSemanticsNodes().isNotEmpty() }
        // The channel is found by its number in the server's active list; single fails the test if
        // it is missing or listed twice.
        runBlocking { app.api<ChannelApi>().archiveChannel(app.inbox("active").single { it.channelValue == "+15550004545" }.channelId) }

        // A new load shows the stored rows first, then drops the one the server no longer lists.
        val inbox = compose.activity.appViewModel<RecentInteractionViewModel>()
        // Waiting first for isRefreshing ensures the loaded() check that follows refers to a load
        // begun after the archive.
        awaitMain { inbox.swipeToRefreshState.isRefreshing }
        awaitMain { inbox.loaded() }
        // A list comparison checks both that the archived number is gone and that nothing else is
        // there.
        assertEquals(listOf("+15550005656"), inbox.sortedRecentInteractions.map { it.channelValue })
    }
}

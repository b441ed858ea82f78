package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.home.InboxFilter
import com.selderia.mobile.presentation.viewmodels.home.RecentInteractionViewModel
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.appViewModel
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.inbox
import com.selderia.mobile.testing.loaded
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 15: the inbox list of the business's lines with unread counts, and the unread filter narrowed to one line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BInboxFilterTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun theUnreadFilterOfOneLineShowsItsUnreadConversations() {
        app.messageFromOutside("+15550008888", "First")
        app.messageFromOutside("+15550009999", "Second")
        val inbox = compose.activity.appViewModel<RecentInteractionViewModel>()
        awaitMain { inbox.loaded() && inbox.sortedRecentInteractions.size == 2 }
        awaitMain { (inbox.activeInboxesState.value as? UiResult.Success)?.value?.singleOrNull()?.unreadCount == 2 }
        val line = (inbox.activeInboxesState.value as UiResult.Success).value!!.single()

        inbox.changeRecentInteractionReadStatus(inbox.sortedRecentInteractions.first { it.channelValue == "+15550008888" })
        awaitMain { !inbox.isUpdatingInteraction.value }
        inbox.setSelectedMessagesType(InboxFilter.UNREAD)
        inbox.selectInbox(line.channelId)
        awaitMain { inbox.loaded() }
        assertEquals(listOf("+15550009999"), inbox.sortedRecentInteractions.map { it.channelValue })
    }
}

package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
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

/** Job 16: marking an unread conversation read, then unread again, from the inbox. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BReadStatusTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun aConversationIsMarkedReadThenUnread() {
        app.messageFromOutside("+15550003333", "Are you open?")
        val inbox = compose.activity.appViewModel<RecentInteractionViewModel>()
        awaitMain { inbox.loaded() }
        assertEquals(1, app.inbox("unread").size)

        inbox.changeRecentInteractionReadStatus(inbox.sortedRecentInteractions.single())
        awaitMain { inbox.sortedRecentInteractions.single().isActive }
        assertEquals(0, app.inbox("unread").size)

        inbox.changeRecentInteractionReadStatus(inbox.sortedRecentInteractions.single())
        awaitMain { !inbox.sortedRecentInteractions.single().isActive }
        assertEquals(1, app.inbox("unread").size)
    }
}

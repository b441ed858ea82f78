package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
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

/** Job 17: archiving a conversation moves it from the inbox to the archived filter, and back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BArchiveTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun aConversationIsArchivedAndUnarchived() {
        app.messageFromOutside("+15550004444", "Old thread")
        val inbox = compose.activity.appViewModel<RecentInteractionViewModel>()
        awaitMain { inbox.loaded() }

        inbox.toggleRecentInteractionArchiveStatus(inbox.sortedRecentInteractions.single())
        awaitMain { inbox.sortedRecentInteractions.isEmpty() && !inbox.isUpdatingInteraction.value }
        assertEquals(0, app.inbox("active").size)
        assertEquals(1, app.inbox("archived").size)

        inbox.setSelectedMessagesType(InboxFilter.ARCHIVED)
        awaitMain { inbox.loaded() }
        assertEquals(true, inbox.sortedRecentInteractions.single().isArchived)
        inbox.toggleRecentInteractionArchiveStatus(inbox.sortedRecentInteractions.single())
        awaitMain { inbox.sortedRecentInteractions.isEmpty() && !inbox.isUpdatingInteraction.value }
        assertEquals(1, app.inbox("active").size)
    }
}

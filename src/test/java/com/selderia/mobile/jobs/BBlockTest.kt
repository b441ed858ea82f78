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
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 19: blocking an unknown number from the inbox moves its conversation to the blocked filter; unblocking brings it back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BBlockTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun anUnknownNumberIsBlockedAndUnblocked() {
        app.messageFromOutside("+15550005555", "Buy cheap stuff")
        val inbox = compose.activity.appViewModel<RecentInteractionViewModel>()
        awaitMain { inbox.loaded() }
        val row = inbox.sortedRecentInteractions.single()

        // As the long-press sheet runs it: on a coroutine, the result arriving through the main looper.
        inbox.viewModelScope.launch { inbox.blockChannel(row) }
        awaitMain { inbox.sortedRecentInteractions.isEmpty() }
        assertEquals(0, app.inbox("active").size)
        assertEquals(1, app.inbox("blocked").size)

        inbox.viewModelScope.launch { inbox.unblockChannel(app.inbox("blocked").single().toRecentInteraction()) }
        awaitMain { app.inbox("active").size == 1 }
        assertEquals(0, app.inbox("blocked").size)
    }
}

package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import api.ScheduledMessageApi
import api.UserApi
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.repositories.ScheduleMessageRepository
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Home's banner counts the scheduled messages and opens their list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ScheduledMessagesTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    /** A message scheduled for tomorrow before the app starts. */
    private val scheduled = object : ExternalResource() {
        override fun before() = runBlocking {
            val ourNumber = app.api<UserApi>().getUserChannels().results.first().channelValue
            val tomorrow = System.currentTimeMillis() / 1000 + 86_400
            ScheduleMessageRepository(app.api<ScheduledMessageApi>())
                .scheduleMessage(ourNumber, "+15550001111", "See you tomorrow", tomorrow, "UTC", emptyList())
            Unit
        }
    }
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(scheduled).around(compose)

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun homeCountsTheScheduledMessageAndOpensTheList() {
        val banner = "1 " + compose.activity.getString(R.string.scheduled_messages)
        awaitMain { shown(banner) }
        compose.onNodeWithText(banner).performClick()
        awaitMain { shown("See you tomorrow") }
    }
}

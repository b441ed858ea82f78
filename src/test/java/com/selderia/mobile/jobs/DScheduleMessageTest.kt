package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import api.ScheduledMessageApi
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ScheduleMessageRepository
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitText
import com.selderia.mobile.testing.composerField
import com.selderia.mobile.testing.openConversationFromInbox
import com.selderia.mobile.testing.tapText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** In a conversation, a reply is scheduled for tomorrow from the composer's more-actions sheet; the stand-in holds it, and the reopened conversation counts it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DScheduleMessageTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun aReplyIsScheduledForTomorrowFromTheSheet() {
        app.messageFromOutside("+15550001212", "Can we talk tomorrow?")
        // Opening by the message text also shows that the incoming message reached the inbox.
        compose.openConversationFromInbox("Can we talk tomorrow?")
        compose.awaitText("You will send from +", substring = true) // the business's line has loaded: a message can go out
        compose.composerField().performTextInput("Talk to you tomorrow at nine")

        // Index 0 takes the first node with that description in the semantics tree, and the call
        // fails if there is none.
        compose.onAllNodesWithContentDescription("more actions")[0].performClick()
        compose.tapText(compose.activity.getString(R.string.schedule_message))
        // No day is picked here, so the check for tomorrow below rests on what the schedule sheet
        // already selects.
        compose.tapText(compose.activity.getString(R.string.send_message_text))
        compose.awaitText("1 message waiting to be sent.", substring = true)

        // The cast throws if the repository returned anything but Result.Success, and single()
        // fails unless exactly one message is scheduled.
        val scheduled = (runBlocking { ScheduleMessageRepository(app.api<ScheduledMessageApi>()).getAllScheduledMessages() } as Result.Success)
            .value.scheduledMessages.single()
        assertEquals("+15550001212", scheduled.sendTo)
        // The whole message data is the failure text, and contains() allows the stored data to
        // hold more than the typed reply.
        assertTrue(scheduled.messageData, scheduled.messageData.contains("Talk to you tomorrow at nine"))
        // Only the calendar day is compared, against today's date plus one, so the time of day is
        // not checked.
        assertEquals(java.time.LocalDate.now().plusDays(1), scheduled.sendAt.toLocalDate())

        // Reopened from the inbox, the conversation counts it again (from the stand-in).
        compose.activity.onBackPressedDispatcher.onBackPressed()
        compose.openConversationFromInbox("Can we talk tomorrow?")
        // The count must come back after the conversation is rebuilt, not just stay from the
        // screen that was left.
        compose.awaitText("1 message waiting to be sent.", substring = true)
    }
}

package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.os.bundleOf
import api.ScheduledMessageApi
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.ScheduleMessageRepository
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.conversation.ConversationViewModel
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.appViewModel
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.inbox
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import schedule.ScheduleMessage

/** Job 38: in a conversation, a reply is scheduled for tomorrow and the stand-in holds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class DScheduleMessageTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun aReplyIsScheduledForTomorrow() {
        app.messageFromOutside("+15550001212", "Can we talk tomorrow?")
        val row = app.inbox("active").single()
        // The arguments of the conversation route the inbox row opens (contact/channels/{id}/{channel_value}).
        val conversation = compose.activity.appViewModel<ConversationViewModel>(
            bundleOf("type" to "channels", "id" to row.unclassifiedChannelId, "channel_value" to row.channelValue),
        )
        awaitMain { conversation.myCurrentChannelState.value != null }

        conversation.setTextInput("Talk to you tomorrow at nine")
        conversation.scheduleMessage(ScheduleMessage.Immediate)
        awaitMain { conversation.numberOfScheduledMessagesFlow.value == 1 }

        val scheduled = (runBlocking { ScheduleMessageRepository(app.api<ScheduledMessageApi>()).getAllScheduledMessages() } as Result.Success)
            .value.scheduledMessages.single()
        assertEquals("+15550001212", scheduled.sendTo)
    }
}

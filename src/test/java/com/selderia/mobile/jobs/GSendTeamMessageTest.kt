package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import api.InternalCommApi
import app.chat2.Message
import app.chat2.SendingStatus
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel
import com.selderia.mobile.presentation.viewmodels.teamchat.sendMessage
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.addTeammate
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.hiltViewModelOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 59: a team message typed in a direct thread is sent and replaces its pending bubble. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class GSendTeamMessageTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun aTypedMessageReachesTheTeammatesThread() {
        val dana = app.addTeammate("Dana", "Reyes")
        val thread = hiltViewModelOf<TeamChatConversationViewModel>(compose.activity, bundleOf("userId" to dana, "is_room_arg" to false))
        val typed = "Can you take the 3pm call?"
        thread.updateMentionText(TextFieldValue(typed, TextRange(typed.length)))
        thread.viewModelScope.launch { thread.sendMessage() }

        awaitMain { thread.interactionsList.firstOrNull() is Message.TextMessage }
        assertEquals("Can you take the 3pm call?", (thread.interactionsList.first() as Message.TextMessage).data)
        val onServer = runBlocking { app.api<InternalCommApi>().getThreadMessages(dana, 1, 20) }.results!!
        assertEquals(1, onServer.size)
        assertEquals(dana, onServer.single().receiverId)
    }

    @Test
    fun aMessageTheServerRefusesStaysMarkedAsFailed() {
        val thread = hiltViewModelOf<TeamChatConversationViewModel>(compose.activity, bundleOf("userId" to "no-such-user", "is_room_arg" to false))
        val typed = "Anyone there?"
        thread.updateMentionText(TextFieldValue(typed, TextRange(typed.length)))
        thread.viewModelScope.launch { thread.sendMessage() }

        awaitMain { (thread.interactionsList.firstOrNull() as? Message.SentText)?.sendingStatus == SendingStatus.ERROR }
        assertEquals(1, thread.interactionsList.size)
    }
}

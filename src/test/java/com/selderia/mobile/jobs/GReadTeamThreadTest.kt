package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.core.os.bundleOf
import api.InternalCommApi
import app.chat2.Message
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatConversationViewModel
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.addTeammate
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.hiltViewModelOf
import com.selderia.mobile.testing.storeSignedInUser
import com.selderia.mobile.testing.teammateWrites
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 58: opening a direct thread shows the teammate's messages and marks them read on the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class GReadTeamThreadTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun anOpenedThreadShowsTheMessageAndReadsIt() {
        app.storeSignedInUser()
        val dana = app.addTeammate("Dana", "Reyes")
        app.teammateWrites("Dana", app.login.user.dataUserId, "Invoice 42 is paid")
        assertEquals(1, runBlocking { app.api<InternalCommApi>().getUnreadCount() }.results)

        val thread = hiltViewModelOf<TeamChatConversationViewModel>(compose.activity, bundleOf("userId" to dana, "is_room_arg" to false))
        awaitMain { thread.currentUserState.value != null }
        thread.loadNextPage()
        awaitMain { thread.interactionsList.any { it is Message.TextMessage && it.data == "Invoice 42 is paid" } }
        awaitMain { runBlocking { app.api<InternalCommApi>().getUnreadCount() }.results == 0 }
    }
}

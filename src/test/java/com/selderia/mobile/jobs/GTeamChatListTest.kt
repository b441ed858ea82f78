package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatRecentViewModel
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.addTeammate
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.hiltViewModelOf
import com.selderia.mobile.testing.storeSignedInUser
import com.selderia.mobile.testing.teammateWrites
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 57: the team-chat list shows a teammate's direct message, and a new one arrives live over the socket. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class GTeamChatListTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun aTeammatesMessageIsListedAndANewOneArrivesLive() {
        app.storeSignedInUser()
        val dana = app.addTeammate("Dana", "Reyes")
        val me = app.login.user.dataUserId
        app.teammateWrites("Dana", me, "Morning! Shift swap?")
        val list = hiltViewModelOf<TeamChatRecentViewModel>(compose.activity)
        awaitMain { list.currentUserState.value != null }
        list.loadPage(1)
        awaitMain { list.interactionsList.any { it.chatId == dana && it.text == "Morning! Shift swap?" } }

        app.teammateWrites("Dana", me, "Never mind, sorted.")
        awaitMain { list.interactionsList.single { it.chatId == dana }.text == "Never mind, sorted." }
    }
}

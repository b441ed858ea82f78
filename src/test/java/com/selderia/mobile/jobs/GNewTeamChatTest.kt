package com.selderia.mobile.jobs

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.presentation.viewmodels.teamchat.TeamChatNewMessageViewModel
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.addTeammate
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.hiltViewModelOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 61: a new team chat offers the business's other users (not oneself) to write to. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class GNewTeamChatTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun theTeammatesAreOfferedWithoutOneself() {
        val dana = app.addTeammate("Dana", "Reyes")
        val sam = app.addTeammate("Sam", "Okafor")
        val newChat = hiltViewModelOf<TeamChatNewMessageViewModel>(compose.activity)
        awaitMain { !newChat.isLoading.value && newChat.teammatesList.isNotEmpty() }
        assertEquals(setOf(dana, sam), newChat.teammatesList.map { it.id }.toSet())
    }
}

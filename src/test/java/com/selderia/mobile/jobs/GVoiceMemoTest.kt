package com.selderia.mobile.jobs

import android.Manifest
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
import com.selderia.mobile.testing.pacedMicrophone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 60: a recorded voice memo is uploaded and sent to the teammate once the countdown ends. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class GVoiceMemoTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(compose)

    @Test
    fun aRecordedMemoIsSentAfterTheCountdown() {
        shadowOf(compose.activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        pacedMicrophone()
        val dana = app.addTeammate("Dana", "Reyes")
        val thread = hiltViewModelOf<TeamChatConversationViewModel>(compose.activity, bundleOf("userId" to dana, "is_room_arg" to false))
        awaitMain { !thread.speechRecognitionLoading.value }
        thread.startSpeechRecognition()
        awaitMain { !thread.speechRecognitionLoading.value }
        Thread.sleep(300)
        thread.stopSpeechRecognition()

        awaitMain { thread.isCountingDown.value }
        awaitMain { thread.interactionsList.firstOrNull() is Message.VoiceMemo }
        val onServer = runBlocking { app.api<InternalCommApi>().getThreadMessages(dana, 1, 20) }.results!!.single()
        assertEquals(dana, onServer.receiverId)
        assertTrue(onServer.attachments.orEmpty().isNotEmpty())
    }
}

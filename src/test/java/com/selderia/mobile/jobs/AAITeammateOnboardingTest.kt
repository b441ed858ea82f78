/*
 * Signs in with the onboarding questions marked answered, so the app opens on the AI-teammate
 * onboarding. The test taps Skip, waits for home and checks that the finished flag was stored in
 * preferences.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.local.preferences.setOnboardingQuestionsAnswered
import com.selderia.mobile.testing.ASignedInStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job A11: a business that answered the onboarding questions but has not finished the AI-teammate
 * onboarding opens on it; Skip leaves for home and stores the flag, so it does not open again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AAITeammateOnboardingTest {
    /**
     * The block sets the questions-answered flag as part of the signed-in start.
     */
    private val start = ASignedInStart { runBlocking { prefs.setOnboardingQuestionsAnswered(true) } }
    @get:Rule val rules = start.rules
    /**
     * Polls the compose tree for up to ten seconds until some node shows the text.
     */
    private fun waitFor(text: String) = start.compose.waitUntil(10_000) { start.compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun skippingTheOnboardingLeavesForHome() {
        waitFor(start.text(R.string.complete_the_easy_step_s))
        start.compose.onNodeWithText(start.text(R.string.skip)).performClick()

        waitFor(start.text(R.string.team_chat_title))
        // The flag is written asynchronously, so it is polled here before the assertion reads it
        // once more.
        start.compose.waitUntil(10_000) { runBlocking { start.app.prefs.hasFinishedAITeammateOnboarding.first() } }
        assertTrue(runBlocking { start.app.prefs.hasFinishedAITeammateOnboarding.first() })
    }
}

/*
 * Signs in with the stored flag saying the onboarding questions are unanswered, so the app opens
 * on the business-info form. The test types a full name and a business name into the two text
 * fields, picks Retail from the industry list and continues. It then polls the current user from
 * the API until the answered flag is true and checks the saved business name and first name. Last,
 * it waits for the AI-teammate onboarding.
 */
package com.selderia.mobile.jobs

import api.UserApi
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.local.preferences.setOnboardingQuestionsAnswered
import com.selderia.mobile.testing.ASignedInStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.hasSetTextAction

/**
 * Job A9: a business whose profile says the onboarding questions are unanswered opens on the
 * business-info form at the next start; its answers are saved, then the AI-teammate onboarding follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ABusinessInfoTest {
    // The flag as the last profile fetch stored it (users/me: onboarding_questions_answered false).
    private val start = ASignedInStart { runBlocking { prefs.setOnboardingQuestionsAnswered(false) } }
    @get:Rule val rules = start.rules
    /**
     * Polls for up to ten seconds until some node shows the text.
     */
    private fun waitFor(text: String) = start.compose.waitUntil(10_000) { start.compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun theBusinessInfoIsSavedFromTheForm() {
        waitFor(start.text(R.string.business_info_title))
        // The two text fields (their labels are Texts beside them): full name, business name.
        start.compose.onAllNodes(hasSetTextAction())[0].performTextInput("Ada Lovelace")
        // Field order is positional: the first text field takes the full name, the second the
        // business name.
        start.compose.onAllNodes(hasSetTextAction())[1].performTextInput("Lovelace Engines")
        // The industry control opens a list, and Retail is clicked only after it appears.
        start.compose.onNodeWithText(start.text(R.string.industry)).performScrollTo().performClick()
        waitFor("Retail")
        start.compose.onNodeWithText("Retail").performClick()
        start.compose.onNodeWithText(start.text(R.string.continue_str)).performScrollTo().performClick()

        val users = start.app.api<UserApi>()
        // (The button's spinner never lets Compose idle: the main looper is run instead.)
        awaitMain { runBlocking { users.getCurrentUser() }.results!!.onboardingQuestionsAnswered == true }
        // The profile is fetched again after the wait, so the assertions read the saved state; a
        // null results field fails with the !! exception.
        val profile = runBlocking { users.getCurrentUser() }.results!!
        assertEquals("Lovelace Engines", profile.business_name)
        // The full name "Ada Lovelace" was typed, and "Ada" alone is expected as the first name.
        assertEquals("Ada", profile.user.firstName)
        // Then (Twilio and push tokens: the push step needs the FCM stand-in) the AI-teammate onboarding.
        waitFor(start.text(R.string.complete_the_easy_step_s))
    }
}

package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import api.UserApi
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.ui.activities.MainActivity
import com.selderia.mobile.testing.SignedIn
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 20: the home screen asks a new business for its name; the checked name is saved and the prompt goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class BBusinessNameTest {
    private val app = StandInApp()
    private val compose = createAndroidComposeRule<MainActivity>()
    @get:Rule val rules: RuleChain = RuleChain.outerRule(app).around(SignedIn(app)).around(compose)

    @Test
    fun theBusinessNamePromptSavesTheName() {
        val save = compose.activity.getString(R.string.save)
        compose.waitUntil(timeoutMillis = 10_000) { compose.onAllNodesWithText(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Acme Plumbing")
        // The name check waits 100 ms on the main looper, whose clock only awaitMain moves on.
        awaitMain { compose.onAllNodes(hasText(save) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(save)).performClick()

        awaitMain { compose.onAllNodesWithText(save).fetchSemanticsNodes().isEmpty() }
        assertEquals("Acme Plumbing", runBlocking { app.api<UserApi>().getCurrentUser() }.results!!.business_name)
    }
}

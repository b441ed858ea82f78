package com.selderia.mobile.jobs

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import api.UserApi
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.ProfileViewModel
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 70: open my profile from the drawer, change my name, save; the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class LEditProfileTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun aNameChangedOnTheProfileScreenIsSaved() {
        val compose = start.compose
        fun text(id: Int) = compose.activity.getString(id)
        fun waitFor(matcher: SemanticsMatcher) = compose.waitUntil(10_000) { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        waitFor(hasContentDescription("avatar"))
        compose.onAllNodes(hasContentDescription("avatar"))[0].performClick()
        compose.onAllNodes(hasText("Profile") and hasClickAction())[0].performClick()

        val firstName = hasText(text(R.string.first_name)) and hasSetTextAction()
        waitFor(firstName)
        // The screen fills the fields from the stored user, then again from the server: let both land before typing.
        Thread.sleep(1000)
        compose.waitForIdle()
        compose.onAllNodes(firstName)[0].performTextReplacement("Ada")
        compose.onAllNodes(hasText(text(R.string.last_name)) and hasSetTextAction())[0].performTextReplacement("Lovelace")
        compose.onAllNodes(hasText(text(R.string.save)) and hasClickAction())[0].performClick()

        awaitMain {
            runBlocking { start.app.api<UserApi>().getCurrentUser() }.results!!.user.let { it.firstName == "Ada" && it.lastName == "Lovelace" }
        }
    }

    @Test
    fun aBlankFirstNameIsRefused() {
        val screen = start.viewModel<ProfileViewModel>()
        awaitMain { screen.emailInputState.value == start.app.email }
        screen.firstNameInputState.value = " "
        screen.updateProfile(null)
        assertEquals("First name is required", screen.firstNameInputErrorState.value)
    }
}

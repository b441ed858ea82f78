/*
 * Tests ProfileViewModel taken from the app's graph, without any screen. Each test waits until the
 * loaded email appears, sets the name input states and calls updateProfile. A valid name is then
 * polled for on the server, and a blank first name must set the field's error.
 */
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

/** My profile's view model from the app's graph: a changed name is saved; the server keeps it. */
@RunWith(RobolectricTestRunner::class)
class LEditProfileTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun aNameChangedOnTheProfileIsSaved() {
        val screen = start.viewModel<ProfileViewModel>()
        // The loaded email shows the profile has arrived, so the names set next are not replaced
        // by the loaded ones.
        awaitMain { screen.emailInputState.value == start.app.email }
        screen.firstNameInputState.value = "Ada"
        screen.lastNameInputState.value = "Lovelace"
        screen.updateProfile(null)
        awaitMain {
            // The server must hold both names, not just the view model.
            runBlocking { start.app.api<UserApi>().getCurrentUser() }.results!!.user.let { it.firstName == "Ada" && it.lastName == "Lovelace" }
        }
    }

    @Test
    fun aBlankFirstNameIsRefused() {
        val screen = start.viewModel<ProfileViewModel>()
        awaitMain { screen.emailInputState.value == start.app.email }
        screen.firstNameInputState.value = " "
        screen.updateProfile(null)
        // The error is checked right after the call with no wait, so the blank-name check happens
        // before updateProfile returns.
        assertEquals("First name is required", screen.firstNameInputErrorState.value)
    }
}

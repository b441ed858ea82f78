/*
 * Signed out, the test walks back to sign in, opens sign up and chooses to create a business
 * without an invite. It fills in e-mail and password, waits for the button to enable and submits.
 * It confirms the account through the login API, then taps Sign in on the success dialog. It waits
 * on the main looper until the drawer's Log out text shows and compares the stored user's e-mail.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import api.LoginBody
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedOutStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job A6: signed out, the sign-in screen's "Sign up" opens the sign-up landing; "Create a new business",
 * then e-mail and password, creates the business (registration/v2/tenant/sign-up); the welcome dialog's
 * "Sign in" opens home.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ALegacySignUpTest {
    private val start = ASignedOutStart()
    @get:Rule val rules = start.rules

    /**
     * True when any node shows the string with this resource id.
     */
    private fun shows(id: Int) = start.compose.onAllNodesWithText(start.text(id)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun createsANewBusinessFromTheLandingThenSignsIn() {
        start.clickText(start.text(R.string.common_back_to_sign_in))
        start.waitFor(start.text(R.string.login_title))
        start.clickText(start.text(R.string.sign_up))
        start.waitFor(start.text(R.string.create_yobi_account_below_message))
        start.compose.onNodeWithText(start.text(R.string.create_without_invite)).performClick()

        start.waitFor(start.text(R.string.add_password_title))
        // The fields' labels stand above them: the e-mail field first, then the password.
        val fields = start.compose.onAllNodes(hasSetTextAction())
        // Field order is positional: index 0 is the e-mail field, index 1 the password field.
        fields[0].performTextInput(start.email)
        fields[1].performTextInput(start.password)
        // The button enables once the stand-in has confirmed the address is free.
        start.awaitEnabled(start.text(R.string.sign_up))
        start.clickText(start.text(R.string.sign_up))

        start.waitFor(start.text(R.string.sign_up_success_title))
        val login = runBlocking { start.authApi().login(LoginBody(start.email, start.password)) }
        assertEquals(start.email, login.results.user.email)

        start.compose.onNodeWithText(start.text(R.string.sign_in)).performClick()
        // The sign-in after sign-up waits four seconds first (and the kept session two more): let them pass.
        awaitMain { shows(R.string.logout) }
        // Reads the user stored in preferences; a null user fails on !! before the comparison.
        assertEquals(start.email, runBlocking { start.prefs.user.first() }!!.email)
    }
}

/*
 * Signed out with an existing account, the test goes back to sign in and types a malformed e-mail
 * and a wrong password. It expects the invalid-email message and a disabled Log in button. It then
 * retypes the real address and expects the credential error with no stored token. Retyping the
 * right password and logging in must reach the drawer's Log out, hide the login title and store
 * the user.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextClearance
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedOutStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job A2: from a signed-out start, "Back to sign in", then sign in with e-mail and password to home (a malformed e-mail refused). */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ALoginTest {
    private val start = ASignedOutStart()
    @get:Rule val rules = start.rules

    /**
     * True when any node shows the string with this resource id.
     */
    private fun shows(id: Int) = start.compose.onAllNodesWithText(start.text(id)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aWrongPasswordIsToldOnTheFormThenTheRightOneOpensHome() {
        start.existingAccount()
        start.clickText(start.text(R.string.common_back_to_sign_in))
        start.waitFor(start.text(R.string.login_title))
        start.type(start.text(R.string.email), "someone@@example")
        start.type(start.text(R.string.password), "Wrong-456")
        // A malformed address is told once the field is left, and "Log in" stays off: nothing is sent.
        start.waitFor(start.text(R.string.invalid_email))
        start.compose.onNode(hasText(start.text(R.string.login)) and hasClickAction()).assertIsNotEnabled()
        // Clears the field so the real address replaces the malformed one instead of following it.
        start.compose.onNodeWithText(start.text(R.string.email)).performTextClearance()
        start.type(start.text(R.string.email), start.email)
        start.clickText(start.text(R.string.login))
        start.compose.waitUntil(15_000) { shows(R.string.credential_error) }
        // A null token shows that the rejected login stored no session.
        assertEquals(null, runBlocking { start.prefs.authTokenFlow.first() })

        start.compose.onNodeWithText(start.text(R.string.password)).performTextClearance()
        start.type(start.text(R.string.password), start.password)
        start.clickText(start.text(R.string.login))
        // Home: the main graph's drawer ("Log out") in place of the login form.
        start.compose.waitUntil(20_000) { shows(R.string.logout) }
        // Together with the wait above, this rules out the drawer appearing while the login form
        // is still shown.
        assertTrue(!shows(R.string.login_title))
        assertEquals(start.email, runBlocking { start.prefs.user.first() }!!.email)
    }
}

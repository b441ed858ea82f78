package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedOutStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job A4: "Forgot password?" on the login screen has a reset link e-mailed to the address typed. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AForgotPasswordTest {
    private val start = ASignedOutStart()
    @get:Rule val rules = start.rules

    @Test
    fun sendsAResetLinkToTheAddressTyped() {
        // Creates the account whose address the reset is requested for.
        start.existingAccount()
        start.clickText(start.text(R.string.common_back_to_sign_in))
        start.clickText(start.text(R.string.forgot_password))
        start.waitFor(start.text(R.string.send_reset_link))
        // An empty or malformed address is refused on the form and never reaches the stand-in.
        start.clickText(start.text(R.string.send_reset_link))
        start.waitFor(start.text(R.string.invalid_email))
        // The doubled @ makes the address malformed.
        start.compose.onNode(hasSetTextAction()).performTextInput("someone@@example")
        start.clickText(start.text(R.string.send_reset_link))
        start.waitFor(start.text(R.string.invalid_email))
        assertTrue(start.compose.onAllNodesWithText(start.text(R.string.check_your_email)).fetchSemanticsNodes().isEmpty())
        assertEquals(0, start.outbox().getAsJsonObject("reset_tokens").size())
        // Clears the malformed text so the real address replaces it instead of being appended to
        // it.
        start.compose.onNode(hasSetTextAction()).performTextClearance()
        start.compose.onNode(hasSetTextAction()).performTextInput(start.email)
        start.clickText(start.text(R.string.send_reset_link))

        start.waitFor(start.text(R.string.check_your_email))
        assertTrue(start.outbox().getAsJsonObject("reset_tokens").has(start.email))
    }
}

package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import api.LoginBody
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedOutStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.countText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job A7: the signed-out start's sign-up form creates the account, then the sign-in screen shows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class ANewSignUpTest {
    private val start = ASignedOutStart()
    @get:Rule val rules = start.rules

    @Test
    fun signsUpWithEmailAndPasswordThenOffersSignIn() {
        start.waitFor(start.text(R.string.auth_signup_title))
        start.type(start.text(R.string.common_email), start.email)
        start.type(start.text(R.string.common_password), start.password)
        // The button enables once the stand-in has confirmed the address is free.
        start.awaitEnabled(start.text(R.string.auth_signup_button))
        start.clickText(start.text(R.string.auth_signup_button))

        start.waitFor(start.text(R.string.login_title))
        val login = runBlocking { start.authApi().login(LoginBody(start.email, start.password)) }
        assertEquals(start.email, login.results.user.email)
    }

    @Test
    fun anAddressAlreadyRegisteredIsShownTaken() {
        start.existingAccount()
        start.waitFor(start.text(R.string.auth_signup_title))
        start.type(start.text(R.string.common_email), start.email)
        // The field's error shows once the user has moved on from it.
        start.type(start.text(R.string.common_password), start.password)
        start.waitFor(start.text(R.string.auth_signup_email_already_used))
    }

    @Test
    fun anAddressMadeInvalidWithinTheCheckPauseStaysInvalid() {
        start.waitFor(start.text(R.string.auth_signup_title))
        // A stray comma typed before the 200 ms pause after the well-formed address has passed.
        start.type(start.text(R.string.common_email), start.email)
        start.type(start.text(R.string.common_email), ",")
        start.type(start.text(R.string.common_password), start.password)
        val typed = System.currentTimeMillis()
        awaitMain { System.currentTimeMillis() - typed > 1_000 }
        assertEquals(1, start.compose.countText(start.text(R.string.string_email_invalid_email)))
        assertEquals(0, start.compose.onAllNodes(hasText(start.text(R.string.auth_signup_button)) and hasClickAction() and isEnabled()).fetchSemanticsNodes().size)
    }
}

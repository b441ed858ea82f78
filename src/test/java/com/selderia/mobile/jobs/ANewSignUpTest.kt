/*
 * Two sign-up cases from the signed-out start. A new address and password enable and submit the
 * form, after which the sign-in screen shows and the login API accepts the credentials. An address
 * that already has an account shows the email-already-used error once the password field is typed
 * into.
 */
package com.selderia.mobile.jobs

import api.LoginBody
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedOutStart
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
        // Registers the address first, so the form's check finds it taken.
        start.existingAccount()
        start.waitFor(start.text(R.string.auth_signup_title))
        start.type(start.text(R.string.common_email), start.email)
        // The field's error shows once the user has moved on from it.
        start.type(start.text(R.string.common_password), start.password)
        start.waitFor(start.text(R.string.auth_signup_email_already_used))
    }
}

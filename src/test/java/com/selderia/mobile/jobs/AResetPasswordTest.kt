package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import api.LoginBody
import api.ResetPasswordLinkBody
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedOutStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job A5: the e-mailed reset link opens the app's reset form; the new password replaces the old and signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AResetPasswordTest {
    private val start = ASignedOutStart {
        existingAccount()
        runBlocking { authApi().sendResetPasswordEmail(ResetPasswordLinkBody(email)) }
        // The block's result is the reset link recorded for the account's address.
        outbox().getAsJsonObject("reset_links")[email].asString
    }
    @get:Rule val rules = start.rules

    @Test
    fun theEmailedLinkSetsANewPassword() {
        // The form shows once the stand-in has accepted the link's token.
        start.waitFor(start.text(R.string.password_validation_info))
        // (The field's label is a Text beside it: the form's one text field.)
        start.compose.onAllNodes(hasSetTextAction())[0].performTextInput("NewSecret-456")
        start.clickText(start.text(R.string.reset_password_label))

        start.compose.waitUntil(10_000) {
            // Login with the new password fails until the reset is saved, so a success ends the
            // wait.
            runCatching { runBlocking { start.authApi().login(LoginBody(start.email, "NewSecret-456")) } }.isSuccess
        }
        // The old password must now be refused; a successful login here fails the test.
        assertTrue(runCatching { runBlocking { start.authApi().login(LoginBody(start.email, start.password)) } }.isFailure)
        // Signed straight in with the new password: home (its push-token step needs the FCM stand-in).
        start.waitFor(start.text(R.string.team_chat_title))
    }
}

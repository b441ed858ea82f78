package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import api.LoginBody
import api.ResetPasswordLinkBody
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.testing.ASignedOutStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.countText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestName
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job A5: the e-mailed reset link opens the app's reset form; the new password replaces the old and signs in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AResetPasswordTest {
    private val test = TestName()
    private val start = ASignedOutStart {
        existingAccount()
        runBlocking { authApi().sendResetPasswordEmail(ResetPasswordLinkBody(email)) }
        val link = outbox().getAsJsonObject("reset_links")[email].asString
        // aLinkWithAnUnknownTokenShowsNoSuccess opens the link with a token the stand-in never gave out.
        if (test.methodName == "aLinkWithAnUnknownTokenShowsNoSuccess") link.replace("resetToken=", "resetToken=x") else link
    }
    @get:Rule val rules: RuleChain = RuleChain.outerRule(test).around(start.rules)

    @Test
    fun theEmailedLinkSetsANewPassword() {
        // The form shows once the stand-in has accepted the link's token.
        start.waitFor(start.text(R.string.password_validation_info))
        // (The field's label is a Text beside it: the form's one text field.)
        start.compose.onAllNodes(hasSetTextAction())[0].performTextInput("NewSecret-456")
        start.clickText(start.text(R.string.reset_password_label))

        start.compose.waitUntil(10_000) {
            runCatching { runBlocking { start.authApi().login(LoginBody(start.email, "NewSecret-456")) } }.isSuccess
        }
        assertTrue(runCatching { runBlocking { start.authApi().login(LoginBody(start.email, start.password)) } }.isFailure)
        // Signed straight in with the new password: home (its push-token step needs the FCM stand-in).
        start.waitFor(start.text(R.string.team_chat_title))
    }

    @Test
    fun aLinkWithAnUnknownTokenShowsNoSuccess() {
        // A moment for the stand-in to refuse the token; no password was changed, so no success view.
        val opened = System.currentTimeMillis()
        awaitMain { System.currentTimeMillis() - opened > 1_000 }
        assertEquals(0, start.compose.countText(start.text(R.string.passoword_reset_success)))
        assertEquals(0, start.compose.countText(start.text(R.string.login)))
    }
}

package com.selderia.mobile.jobs

import api.LoginBody
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import com.selderia.mobile.presentation.viewmodels.auth.resetPassword
import com.selderia.mobile.testing.ASignedOutStart
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job A5: a reset link's token is checked, then sets the new password, with the view model the reset
 * screens use (the link itself opens from the e-mail: no deep link is declared in the app yet).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AResetPasswordTest {
    private val start = ASignedOutStart()
    @get:Rule val rules = start.rules

    @Test
    fun aResetLinkSetsANewPassword() {
        start.existingAccount()
        val model = start.viewModel<LoginViewModel>()
        model.sendResetPasswordLink(start.email)
        start.compose.waitUntil(10_000) { start.outbox().getAsJsonObject("reset_tokens").has(start.email) }
        // The link's token as the app takes it from the link: one trailing character it drops.
        val linkToken = start.outbox().getAsJsonObject("reset_tokens")[start.email].asString + "/"

        model.validateResetToken(linkToken)
        awaitMain { model.validResetToken.value }
        runBlocking { model.resetPassword("NewSecret-456", linkToken) }

        val login = runBlocking { start.authApi().login(LoginBody(start.email, "NewSecret-456")) }
        assertEquals(start.email, login.results.user.email)
    }
}

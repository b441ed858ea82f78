package com.selderia.mobile.jobs

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import api.BusinessBody
import api.InvitationApi
import api.LoginBody
import api.UserApi
import com.selderia.mobile.R
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.repositories.InviteUserRepository
import com.selderia.mobile.testing.ASignedOutStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job A8: the e-mailed invitation link opens "Join <business>"; a first try with empty fields flags
 * them, then the filled form creates the teammate's user and signs them in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AAcceptInviteTest {
    private val invitee = "teammate-${System.nanoTime()}@example.com"
    private val start = ASignedOutStart {
        val owner = existingAccount().token
        runBlocking { apiAs<UserApi>(owner).updateBusinessName(BusinessBody("Acme Bakery")) }
        runBlocking { InviteUserRepository(apiAs<InvitationApi>(owner)).inviteUser(invitee, "member", emptyList()) }
        outbox().getAsJsonObject("invitation_links")[invitee].asString
    }
    @get:Rule val rules = start.rules

    @Test
    fun anInvitedTeammateJoinsFromTheLink() {
        start.waitFor(start.text(R.string.nativeBrand) + " Acme Bakery")
        val create = start.text(R.string.createAccount)
        start.clickText(create)
        start.compose.waitUntil(10_000) {
            start.compose.onAllNodes(hasText(create) and hasClickAction() and isNotEnabled()).fetchSemanticsNodes().isNotEmpty()
        }
        // (A focused empty last-name field shows "First name" as its hint: the first match is the first-name field.)
        for ((label, value) in listOf(R.string.firstName to "Tess", R.string.lastName to "Mate", R.string.password to "Teammate-789")) {
            start.compose.onAllNodes(hasText(start.text(label)) and hasSetTextAction())[0].performScrollTo().performTextInput(value)
        }
        start.awaitEnabled(create)
        start.clickText(create)

        start.compose.waitUntil(10_000) {
            runCatching { runBlocking { start.authApi().login(LoginBody(invitee, "Teammate-789")) } }.isSuccess
        }
        assertEquals("Tess", runBlocking { start.authApi().login(LoginBody(invitee, "Teammate-789")) }.results.user.firstName)
        // Signed in as the new teammate: home (its push-token step needs the FCM stand-in).
        start.waitFor(start.text(R.string.team_chat_title))
    }
}

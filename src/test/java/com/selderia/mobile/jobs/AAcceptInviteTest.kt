package com.selderia.mobile.jobs

import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.MutableCreationExtras
import api.InvitationApi
import api.LoginBody
import com.selderia.mobile.core.MyApplication
import com.selderia.mobile.data.repositories.InviteUserRepository
import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel
import com.selderia.mobile.testing.ASignedOutStart
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Job A8: an invited teammate creates their user from the invite link's arguments (token, e-mail,
 * business), with the view model the invite screen gets from the app's Hilt graph.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MyApplication::class)
class AAcceptInviteTest {
    private val start = ASignedOutStart()
    @get:Rule val rules = start.rules

    @Test
    fun anInvitedTeammateCreatesTheirUser() {
        start.existingAccount()
        val invitee = "teammate-${System.nanoTime()}@example.com"
        runBlocking { InviteUserRepository(start.openApi<InvitationApi>()).inviteUser(invitee, "member", emptyList()) }
        val token = start.outbox().getAsJsonObject("invitations")[invitee].asString

        // The invite route's arguments, as the nav back stack entry hands them to the screen's view model.
        val activity = start.compose.activity
        val extras = MutableCreationExtras(activity.defaultViewModelCreationExtras).apply {
            set(DEFAULT_ARGS_KEY, bundleOf(
                "invited_token_arg" to token, "invited_email_arg" to invitee, "invited_business_name_arg" to "Acme"))
        }
        val model = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[CreateUserFromInviteViewModel::class.java]
        model.setFirstName("Tess")
        model.setFamilyName("Mate")
        model.setPassword("Teammate-789")
        model.createUser()

        start.compose.waitUntil(10_000) {
            runCatching { runBlocking { start.authApi().login(LoginBody(invitee, "Teammate-789")) } }.isSuccess
        }
        val login = runBlocking { start.authApi().login(LoginBody(invitee, "Teammate-789")) }
        assertEquals("Tess", login.results.user.firstName)
    }
}

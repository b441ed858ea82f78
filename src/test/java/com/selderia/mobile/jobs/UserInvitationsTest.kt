package com.selderia.mobile.jobs

import api.InvitationApi
import com.selderia.mobile.data.network.Result
import com.selderia.mobile.data.repositories.InviteUserRepository
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserOutcome
import com.selderia.mobile.presentation.viewmodels.settings.users.UsersInvitesViewModel
import com.selderia.mobile.testing.StandInApp
import com.selderia.mobile.testing.awaitMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 74: invite by email, then list and delete invitations on the invitations screen. */
@RunWith(RobolectricTestRunner::class)
class UserInvitationsTest {
    @get:Rule val app = StandInApp()

    private val repository by lazy { InviteUserRepository(app.api<InvitationApi>()) }

    @Test
    fun anInvitationIsListedAndCanBeDeleted() {
        runBlocking { repository.inviteUser("new.hire@example.com", "member", emptyList()) }
        val screen = UsersInvitesViewModel(repository)
        screen.loadUsersInvitations()
        awaitMain { screen.usersInvitations.isNotEmpty() }
        assertEquals("new.hire@example.com", screen.usersInvitations.single().username)

        screen.deleteInvitation(screen.usersInvitations.single().invitationId)
        awaitMain { screen.usersInvitations.isEmpty() }
        assertEquals(0, (runBlocking { repository.getInvitations() } as Result.Success).value.size)
    }

    @Test
    fun deletingAnInvitationThatIsGoneShowsTheServersMessage() {
        val screen = UsersInvitesViewModel(repository)
        val events = mutableListOf<InviteUserOutcome>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { screen.eventFlow.collect { events += it } }
        screen.deleteInvitation(987654)
        awaitMain { events.isNotEmpty() }
        collecting.cancel()
        assertEquals(InviteUserOutcome.ErrorOutcome("no such invitation"), events.single())
    }
}

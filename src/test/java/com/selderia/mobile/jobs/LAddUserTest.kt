package com.selderia.mobile.jobs

import api.UserManagementApi
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.SettingsEvent
import com.selderia.mobile.presentation.viewmodels.settings.UserRole
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.signIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 73: add a user directly, with an email invite; the user is on the team and can sign in. */
@RunWith(RobolectricTestRunner::class)
class LAddUserTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules

    @Test
    fun anAddedUserJoinsTheTeam() {
        val screen = start.viewModel<AddUsersViewModel>()
        val events = mutableListOf<SettingsEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { screen.eventFlow.collect { events += it } }
        screen.setFirstName("Grace")
        screen.setFamilyName("Hopper")
        screen.setEmail(" grace@example.com ")
        screen.setPassword("Cobol-1959")
        screen.setRole(UserRole.USER)
        screen.createUser()
        awaitMain { events.isNotEmpty() }
        collecting.cancel()
        assertEquals(SettingsEvent.Saved, events.single())

        val added = runBlocking { start.app.api<UserManagementApi>().getUsersV2() }.results!!.single { it.email == "grace@example.com" }
        assertEquals("Grace Hopper" to listOf("user"), added.fullName to added.roles)
        assertNotNull(start.signIn("grace@example.com", "Cobol-1959"))
    }

    @Test
    fun aWeakPasswordIsRefusedBeforeSending() {
        val screen = start.viewModel<AddUsersViewModel>()
        screen.setFirstName("Grace")
        screen.setFamilyName("Hopper")
        screen.setEmail("grace@example.com")
        screen.setPassword("cobol")
        screen.createUser()
        assertEquals(false, screen.isLoadingState.value)
        assertEquals(1, runBlocking { start.app.api<UserManagementApi>().getUsersV2() }.results!!.size)
    }
}

package com.selderia.mobile.jobs

import api.UserInfoBody
import api.UserManagementApi
import app.model2.User
import com.selderia.mobile.presentation.viewmodels.UiResult
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.UserRole
import com.selderia.mobile.presentation.viewmodels.settings.updateUser
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.presentation.viewmodels.settings.SettingsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 72: manage team users: the list leaves me out, a user's role is changed, a user is removed. */
@RunWith(RobolectricTestRunner::class)
class LManageUsersTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    private val users get() = start.app.api<UserManagementApi>()

    @Suppress("UNCHECKED_CAST")
    private fun ManageUsersViewModel.listed() = ((getUiStateFlow().value as? UiResult.Success<*>)?.value as List<User>?)?.map { it.email }

    @Test
    fun aUsersRoleIsChangedAndTheUserRemoved() {
        runBlocking { users.createUser(UserInfoBody("alan@example.com", "Enigma-1912", "Alan", "Turing", "", listOf("user"), "alan@example.com")) }
        val alan = runBlocking { users.getUsersV2() }.results!!.single { it.email == "alan@example.com" }
        val screen = start.viewModel<ManageUsersViewModel>()
        screen.getAllUsers()
        awaitMain { screen.listed() == listOf("alan@example.com") }

        val edit = start.viewModel<AddUsersViewModel>()
        edit.setFirstName("Alan")
        edit.setFamilyName("Turing")
        edit.setRole(UserRole.ADMIN)
        val events = mutableListOf<SettingsEvent>()
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { edit.eventFlow.collect { events += it } }
        runBlocking { edit.updateUser(alan.userId) }
        collecting.cancel()
        assertEquals(listOf(SettingsEvent.UserUpdated), events)
        assertEquals(listOf("admin"), runBlocking { users.getUsersV2() }.results!!.single { it.email == "alan@example.com" }.roles)

        screen.deleteUser(alan.userId)
        awaitMain { screen.listed() == emptyList<String>() }
        assertEquals(listOf(start.app.email), runBlocking { users.getUsersV2() }.results!!.map { it.email })
    }
}

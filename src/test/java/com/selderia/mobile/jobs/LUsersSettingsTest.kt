/*
 * Drives the drawer's Settings screens on a signed-in app and checks each change through the
 * server's APIs. The password change is checked by signing in, user edits by reading getUsersV2,
 * and invitations by reading getInvitations. Unlabelled icons are reached through tapIcon or
 * tapTopBarAction.
 */
package com.selderia.mobile.jobs

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performSemanticsAction
import api.InvitationApi
import api.UserInfoBody
import api.UserManagementApi
import com.selderia.mobile.R
import com.selderia.mobile.testing.HlmStart
import com.selderia.mobile.testing.await
import com.selderia.mobile.testing.awaitMain
import com.selderia.mobile.testing.signIn
import com.selderia.mobile.testing.tap
import com.selderia.mobile.testing.tapIcon
import com.selderia.mobile.testing.text
import com.selderia.mobile.testing.type
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The drawer's Settings leads to the password, users and invitations screens. */
@RunWith(RobolectricTestRunner::class)
class LUsersSettingsTest {
    private val start = HlmStart()
    @get:Rule val rules = start.rules
    private val users get() = start.app.api<UserManagementApi>()
    /**
     * Matches any node whose role is RadioButton.
     */
    private val radio = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton)

    /** The right-most button of the top bar (the screens' send and save icons have no label). */
    private fun tapTopBarAction() {
        start.await(hasClickAction())
        val buttons = start.compose.onAllNodes(hasClickAction())
        val topRight = buttons.fetchSemanticsNodes().withIndex()
            .filter { it.value.boundsInRoot.top < 80f }.maxBy { it.value.boundsInRoot.right }.index
        buttons[topRight].performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun thePasswordIsChanged() {
        start.tap("Settings")
        start.tap(start.text(R.string.Password_Change))
        start.type(start.text(R.string.Password_Old), start.app.password)
        start.type(start.text(R.string.Password_New), "Better-456")
        // This field is the new password's confirmation; "Better-457" differs on purpose.
        start.type(start.text(R.string.Settings_Settings_Privacy_Code_Title), "Better-457")
        start.tap(start.text(R.string.Save))
        // A confirmation that differs is told on the form; the stand-in keeps the old password.
        start.await(hasText("Must match the new password"))
        // The refused change leaves the old password working.
        assertNotNull(start.signIn(start.app.email, start.app.password))
        start.type(start.text(R.string.Settings_Settings_Privacy_Code_Title), "Better-456")
        start.tap(start.text(R.string.Save))
        // Sign-in is polled until the new password is accepted.
        awaitMain { start.signIn(start.app.email, "Better-456") != null }
        // Once the new password is accepted, the old one must be rejected.
        assertNull(start.signIn(start.app.email, start.app.password))
    }

    @Test
    fun aUsersRoleIsChangedThenTheUserRemoved() {
        // The user is created through the API with the plain "user" role, so the list has a second
        // entry to edit.
        runBlocking { users.createUser(UserInfoBody("alan@example.com", "Enigma-1912", "Alan", "Turing", "", listOf("user"), "alan@example.com")) }
        start.tap("Settings")
        start.tap(start.text(R.string.settings_users_title))
        start.await(hasText("Alan", substring = true))
        start.tapIcon("edit")
        // The form opens on the user; the first radio button is the admin role.
        start.await(hasText("Turing"))
        start.await(radio).performSemanticsAction(SemanticsActions.OnClick)
        start.tap(start.text(R.string.save))
        // The roles must become exactly ["admin"], replacing "user".
        awaitMain { runBlocking { users.getUsersV2() }.results!!.single { it.email == "alan@example.com" }.roles == listOf("admin") }

        start.compose.activity.onBackPressedDispatcher.onBackPressed()
        // Back on the list, the delete icon removes the user with no confirmation step.
        start.tapIcon("delete")
        // Only the signed-in user is left.
        awaitMain { runBlocking { users.getUsersV2() }.results!!.map { it.email } == listOf(start.app.email) }
    }

    @Test
    fun aUserIsAddedDirectly() {
        start.tap("Settings")
        start.tap(start.text(R.string.settings_users_title))
        start.tap(start.text(R.string.add_users))
        start.type(start.text(R.string.first_name_hint), "Grace")
        start.type(start.text(R.string.family_name_hint), "Hopper")
        start.type(start.text(R.string.email), "grace@example.com")
        start.type(start.text(R.string.password), "Cobol-1959")
        // The second radio button is the plain user role.
        start.await(radio)
        // Index 1 is the user role, index 0 the admin role.
        start.compose.onAllNodes(radio)[1].performSemanticsAction(SemanticsActions.OnClick)
        start.tap("Save")
        awaitMain { runBlocking { users.getUsersV2() }.results!!.any { it.email == "grace@example.com" } }
        // The form closes on the list, which shows the new user.
        start.await(hasText(start.text(R.string.add_users)) and hasClickAction())
        start.await(hasText("Grace", substring = true))
        val added = runBlocking { users.getUsersV2() }.results!!.single { it.email == "grace@example.com" }
        assertEquals("Grace Hopper" to listOf("user"), added.fullName to added.roles)
        // The new user can sign in with the password set on the form.
        assertNotNull(start.signIn("grace@example.com", "Cobol-1959"))
    }

    @Test
    fun anInvitationIsSent() {
        start.tap("Settings")
        start.tap(start.text(R.string.inviteUser))
        // The empty-list text shows the screen has loaded before inviting.
        start.await(hasText(start.text(R.string.no_invitations)))
        // The invitations screen's invite button (labelled "Save") opens the invite form.
        start.tap("Save")
        start.type(start.text(R.string.inviteUserJaneDoe), "new.hire@example.com")
        // The top bar's right-most icon sends the invitation.
        tapTopBarAction()
        // Exactly one invitation is pending, and its username is the typed email.
        awaitMain { runBlocking { start.app.api<InvitationApi>().getInvitations() }.results.orEmpty().map { it.username } == listOf("new.hire@example.com") }
    }
}

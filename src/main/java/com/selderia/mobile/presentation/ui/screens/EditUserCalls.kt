/*
 * Holds the user form's small parts. Function-object classes serve as click handlers: two set the
 * edited user's role through setRole, so roleState reflects the choice, and one pops the
 * navigation back stack. The OK button reuses the dismiss handler, so confirming and dismissing
 * the "user updated" dialog both leave the screen. The top-bar helper renders the save action only
 * when a user is present.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.model2.UserInfo
import com.selderia.mobile.R
import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.UserRole

/** The role picked in the user form. */
internal val AddUsersViewModel.roleState: MutableState<UserRole> get() = role

/** Radio button action: the edited user becomes an admin. */
internal class SelectAdminRoleAction(private val model: AddUsersViewModel) : () -> Unit {
    override fun invoke() {
        // The new value reaches roleState, which is the same role state, so a radio group reading
        // roleState shows the change.
        model.setRole(UserRole.ADMIN)
    }
}

/** Radio button action: the edited user becomes a regular user. */
internal class SelectUserRoleAction(private val model: AddUsersViewModel) : () -> Unit {
    override fun invoke() {
        model.setRole(UserRole.USER)
    }
}

/** Dismissing the "user updated" dialog leaves the edit screen. */
internal class EditUserDialogDismissAction(private val navHostController: NavHostController) : () -> Unit {
    override fun invoke() {
        // This leaves the edit screen by popping the current destination.
        navHostController.popBackStack()
    }
}

/** The OK button of the "user updated" dialog: leaves the edit screen. */
@Composable
internal fun EditUserDialogConfirmButton(navHostController: NavHostController) {
    // The OK button uses the same action object as dismissal, so both paths leave the screen the
    // same way.
    TextButton(onClick = EditUserDialogDismissAction(navHostController)) {
        Text(text = stringResource(R.string.ok))
    }
}

/** Slot contents of the user form's top bar. */
internal object AddUsersContents {
    val saveLabel: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.save))
    }
}

/**
 * The save action of the edit-user top bar, shown in the bar's actions row; nothing shows while
 * no user is being edited.
 */
@Composable
internal fun RowScope.AddUserTopBarLambda(addUsersViewModel: AddUsersViewModel, user: UserInfo?) {
    if (user != null) {
        // The function reference resolves to the AddUserTopBarLambda that takes a non-null
        // UserInfo and yields the bar content as a composable RowScope lambda.
        val saveAction: (AddUsersViewModel, UserInfo) -> @Composable RowScope.() -> Unit = ::AddUserTopBarLambda
        // Here user is smart-cast to non-null. The returned lambda runs with this row as its
        // receiver, so its content lands in the bar's actions row.
        saveAction(addUsersViewModel, user)(this)
    }
}

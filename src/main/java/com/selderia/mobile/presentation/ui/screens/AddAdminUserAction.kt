/*
 * Gives a click handler a reusable function object that sets the add-user form's role on the held
 * view model. Each call repeats the same setRole call.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.UserRole

/** Switches the form role to [UserRole.ADMIN]. */
class AddAdminUserAction(private val addUsersViewModel: AddUsersViewModel) : () -> Unit {
    override fun invoke() = addUsersViewModel.setRole(UserRole.ADMIN)
}

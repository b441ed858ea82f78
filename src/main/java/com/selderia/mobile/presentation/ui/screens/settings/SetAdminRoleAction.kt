/*
 * Click action that selects UserRole.ADMIN in the add-users view model through setRole; it takes
 * no input from the click itself.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel
import com.selderia.mobile.presentation.viewmodels.settings.UserRole

internal class SetAdminRoleAction(
    private val addUsersViewModel: AddUsersViewModel
) : Function0<Unit> {
    override fun invoke() {
        addUsersViewModel.setRole(UserRole.ADMIN)
    }
}

/*
 * A no-argument callback that sets the held InviteUserViewModel's role to UserRole.USER on every
 * call, the counterpart of SelectAdminRole.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import com.selderia.mobile.presentation.viewmodels.settings.UserRole
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel

class SelectUserRole(private val inviteUserViewModel: InviteUserViewModel) :
    Function0<Unit> {
    override fun invoke() {
        inviteUserViewModel.setRole(UserRole.USER)
    }
}

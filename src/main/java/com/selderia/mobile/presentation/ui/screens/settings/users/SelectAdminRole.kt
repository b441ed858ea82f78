/*
 * A no-argument callback that sets the held InviteUserViewModel's role to UserRole.ADMIN on every
 * call, replacing whatever role was set before.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import com.selderia.mobile.presentation.viewmodels.settings.UserRole
import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel

class SelectAdminRole(private val inviteUserViewModel: InviteUserViewModel) :
    Function0<Unit> {
    override fun invoke() {
        inviteUserViewModel.setRole(UserRole.ADMIN)
    }
}

/*
 * A one-argument callback that passes each new email string, unchanged, to
 * InviteUserViewModel.setEmail.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel

class InviteUserEmailChangeHandler(private val inviteUserViewModel: InviteUserViewModel) :
    Function1<String, Unit> {
    override fun invoke(it: String) {
        inviteUserViewModel.setEmail(it)
    }
}

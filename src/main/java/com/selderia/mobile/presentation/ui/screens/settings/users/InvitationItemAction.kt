/*
 * A no-argument callback that deletes one invitation. Each call asks UsersInvitesViewModel to
 * delete it by the invitationId of the UserInvitation it was built with.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import com.selderia.mobile.presentation.viewmodels.settings.users.UsersInvitesViewModel
import app.channel.UserInvitation

class InvitationItemAction(
    private val usersInvitesViewModel: UsersInvitesViewModel,
    private val item: UserInvitation
) : Function0<Unit> {
    override fun invoke() {
        usersInvitesViewModel.deleteInvitation(item.invitationId)
    }
}

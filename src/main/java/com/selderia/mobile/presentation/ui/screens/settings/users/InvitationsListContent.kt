/*
 * Adds one row per user invitation to a lazy list, wiring each row's delete to an
 * InvitationItemAction and its resend to the view model, both bound to that row's invitation.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import androidx.compose.foundation.lazy.LazyListScope
import com.selderia.mobile.presentation.ui.composables.items.UserInvitationItem
import com.selderia.mobile.presentation.viewmodels.settings.users.UsersInvitesViewModel
import app.channel.UserInvitation

class InvitationsListContent(
    private val invitations: List<UserInvitation>,
    private val usersInvitesViewModel: UsersInvitesViewModel
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // An empty invitation list adds no rows, and each index maps straight to its invitation.
        scope.items(invitations.size) { index ->
            val invitation = invitations[index]
            UserInvitationItem(
                userInvitation = invitation,
                onDeleteClicked = InvitationItemAction(usersInvitesViewModel, invitation),
                onResendInvite = { usersInvitesViewModel.resendInvitation(invitation.invitationId) }
            )
        }
    }
}

/*
 * A Boolean callback bound at construction to one channel index and one
 * InternalChannelAccessPermission. Each call passes both, together with the new checked value, to
 * InviteUserViewModel.setChannelPrimaryAccess.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel
import app.channel.InternalChannelAccessPermission

class ToggleChannelPermission(
    private val inviteUserViewModel: InviteUserViewModel,
    private val index: Int,
    private val internalChannelAccessPermission: InternalChannelAccessPermission
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        inviteUserViewModel.setChannelPrimaryAccess(
            index,
            internalChannelAccessPermission,
            it
        )
    }
}

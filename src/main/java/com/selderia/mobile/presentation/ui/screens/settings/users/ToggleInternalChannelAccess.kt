/*
 * A Boolean callback bound at construction to one channel index and one
 * InternalChannelAccessPermission. Each call passes both, together with the new checked value, to
 * InviteUserViewModel.setChannelSecondaryAccess.
 */
package com.selderia.mobile.presentation.ui.screens.settings.users

import com.selderia.mobile.presentation.viewmodels.settings.users.InviteUserViewModel
import app.channel.InternalChannelAccessPermission

class ToggleInternalChannelAccess(
    private val inviteUserViewModel: InviteUserViewModel,
    private val index: Int,
    private val internalChannelAccessPermission: InternalChannelAccessPermission
) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        inviteUserViewModel.setChannelSecondaryAccess(
            index,
            internalChannelAccessPermission,
            it
        )
    }
}

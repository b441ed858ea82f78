/*
 * Adapts a Boolean toggle callback to the add-users view model, passing each new checked state
 * unchanged to setIsEmailInvite.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.AddUsersViewModel

internal class AddUsersToggleHandler(
    private val addUsersViewModel: AddUsersViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        addUsersViewModel.setIsEmailInvite(p1)
    }
}

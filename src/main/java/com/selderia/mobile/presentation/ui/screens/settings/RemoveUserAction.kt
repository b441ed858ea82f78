/*
 * Click handler that asks the view model to delete the user captured when the handler was created.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel

import app.model2.User

class RemoveUserAction(private val manageUsersViewModel: ManageUsersViewModel, private val item: User) : () -> Unit {

    override fun invoke() {
        // Only the user's user_id is passed on.
        manageUsersViewModel.deleteUser(item.user_id)
    }
}

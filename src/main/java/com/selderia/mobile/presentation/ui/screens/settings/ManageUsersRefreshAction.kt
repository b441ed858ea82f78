/*
 * Callback whose every invocation calls getAllUsers on the held ManageUsersViewModel; whatever
 * that call returns is discarded.
 */
package com.selderia.mobile.presentation.ui.screens.settings

import com.selderia.mobile.presentation.viewmodels.settings.ManageUsersViewModel

internal class ManageUsersRefreshAction(manageUsersViewModel: ManageUsersViewModel) : Function0<Unit> {
    private val manageUsersViewModel: ManageUsersViewModel

    init {
        this.manageUsersViewModel = manageUsersViewModel
    }

    override fun invoke() {
        this.manageUsersViewModel.getAllUsers()
    }
}

/*
 * Forwards each edited last-name value to the view model's family-name setter, unchanged.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel

class LastNameChangeListener(
    private val viewModel: CreateUserFromInviteViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setFamilyName(value)
    }
}

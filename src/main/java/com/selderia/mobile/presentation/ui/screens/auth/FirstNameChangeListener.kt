/*
 * Forwards each edited first-name value straight to the view model's first-name setter, unchanged.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel

class FirstNameChangeListener(
    private val viewModel: CreateUserFromInviteViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setFirstName(value)
    }
}

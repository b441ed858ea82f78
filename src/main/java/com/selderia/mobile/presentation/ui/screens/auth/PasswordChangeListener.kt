/*
 * Forwards each edited password value to the view model's password setter, unchanged.
 */
package com.selderia.mobile.presentation.ui.screens.auth

import com.selderia.mobile.presentation.viewmodels.auth.CreateUserFromInviteViewModel

class PasswordChangeListener(
    private val viewModel: CreateUserFromInviteViewModel
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setPassword(value)
    }
}

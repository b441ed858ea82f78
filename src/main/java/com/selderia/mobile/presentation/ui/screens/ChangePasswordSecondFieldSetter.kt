/*
 * Function object for a password text field's change callback; it writes each value it receives
 * into the view model's new-password state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel

class ChangePasswordSecondFieldSetter(
    private val changePasswordViewModel: ChangePasswordViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The whole state value is replaced on each call.
        changePasswordViewModel.newPasswordState.value = value
    }
}

/*
 * Function object for a password text field's change callback; it writes each value it receives
 * into the view model's old-password state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel

class ChangePasswordFirstFieldSetter(
    private val changePasswordViewModel: ChangePasswordViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // The whole state value is replaced on each call.
        changePasswordViewModel.oldPasswordState.value = value
    }
}

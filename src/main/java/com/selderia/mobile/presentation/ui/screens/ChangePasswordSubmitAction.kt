/*
 * Submits a password change only when validateInputs returns true; otherwise the tap does nothing.
 */
package com.selderia.mobile.presentation.ui.screens

internal class ChangePasswordSubmitAction(
    private val changePasswordViewModel: com.selderia.mobile.presentation.viewmodels.ChangePasswordViewModel
) : Function0<kotlin.Unit> {

    override fun invoke() {
        if (changePasswordViewModel.validateInputs()) {
            changePasswordViewModel.changePassword()
        }
    }
}

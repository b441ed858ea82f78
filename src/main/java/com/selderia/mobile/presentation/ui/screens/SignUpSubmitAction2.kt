/*
 * Starts sign-up on the view model and then clears focus without forcing it, always in that order.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.ui.focus.FocusManager
import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel

class SignUpSubmitAction2(private val signUpViewModel: SignUpViewModel, private val focusManager: FocusManager) : () -> Unit {

    override fun invoke() {
        signUpViewModel.signUp()
        focusManager.clearFocus(false)
    }
}

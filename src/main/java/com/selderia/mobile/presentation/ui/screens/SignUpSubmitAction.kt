/*
 * Submits sign-up by starting signUpLogin in the view model's coroutine scope, then hides the
 * success dialog through the shared state flag.
 */
package com.selderia.mobile.presentation.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.selderia.mobile.presentation.viewmodels.auth.signUpLogin
import com.selderia.mobile.presentation.viewmodels.auth.SignUpViewModel
import kotlinx.coroutines.launch

internal class SignUpSubmitAction(
    private val signUpViewModel: SignUpViewModel,
    private val showSuccessSignInDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        // launch returns at once, so the sign-up work continues after invoke returns and is tied
        // to the view model's lifetime.
        signUpViewModel.viewModelScope.launch {
            signUpViewModel.signUpLogin()
        }
        // This runs right after the launch, before signUpLogin has finished.
        showSuccessSignInDialog.value = false
    }
}

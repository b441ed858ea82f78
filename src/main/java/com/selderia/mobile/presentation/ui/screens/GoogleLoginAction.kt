/*
 * No-argument callback that starts social sign-in on the login view model with
 * SocialProvider.GOOGLE, and it holds no other state.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import com.selderia.mobile.presentation.viewmodels.auth.SocialProvider

class GoogleLoginAction(
    private val loginViewModel: LoginViewModel,
) : () -> Unit {
    override fun invoke() {
        loginViewModel.socialSignIn(SocialProvider.GOOGLE)
    }
}

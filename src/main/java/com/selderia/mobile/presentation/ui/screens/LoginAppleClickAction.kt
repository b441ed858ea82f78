/*
 * Click handler that, when invoked, starts social sign-in with the Apple provider through the
 * login view model.
 */
package com.selderia.mobile.presentation.ui.screens

import com.selderia.mobile.presentation.viewmodels.auth.LoginViewModel
import com.selderia.mobile.presentation.viewmodels.auth.SocialProvider

internal class LoginAppleClickAction(private val loginViewModel: LoginViewModel) : () -> Unit {
    override fun invoke() {
        loginViewModel.socialSignIn(provider = SocialProvider.APPLE)
    }
}

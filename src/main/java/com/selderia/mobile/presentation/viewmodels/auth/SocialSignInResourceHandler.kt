/*
 * Handles a successful social sign-in result as a plain function. It sets the auth state to
 * SINGOUT at once, then, in viewModelScope, emits the returned link tagged with the chosen
 * provider.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.launch
import auth.AuthState

class SocialSignInResourceHandler(
    private val viewModel: LoginViewModel,
    private val socialSignIn: SocialProvider
) : (Result.Success<String>) -> Unit {
    override fun invoke(resource: Result.Success<String>) {
        // This state change happens synchronously, before the launched emission runs.
        viewModel._authState.value = AuthState.SINGOUT
        viewModel.viewModelScope.launch {
            // A missing link is reported through the view model instead of being emitted
            if (resource.value != null)
                viewModel._eventFlow.emit(SocialSignInEvent.SocialSignInLink(socialSignIn, resource.value))
            else
                viewModel.postErrorMessage(null)
        }
    }
}

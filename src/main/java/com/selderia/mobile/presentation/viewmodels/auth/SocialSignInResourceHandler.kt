package com.selderia.mobile.presentation.viewmodels.auth

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.launch
import session.AuthState

class SocialSignInResourceHandler(
    private val viewModel: LoginViewModel,
    private val socialSignIn: SocialProvider
) {
    /**
     * Sets state to SINGOUT synchronously before launching, so the state changes even if the
     * coroutine has not yet run.
     */
    operator fun invoke(resource: Result.Success<String?>) {
        viewModel._state.value = AuthState.SINGOUT
        viewModel.viewModelScope.launch {
            // A missing link is reported through the view model instead of being emitted
            if (resource.value != null)
                viewModel.eventFlow.emit(SocialSignInEvent.SocialSignInLink(socialSignIn, resource.value))
            else
                viewModel.handleMissingLink(null)
        }
    }
}

package com.selderia.mobile.presentation.viewmodels.auth

import androidx.lifecycle.viewModelScope
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.launch
import auth.AuthState

internal class SocialLinkResourceLambda(
    private val model: LoginViewModel
) : (Result.Failure) -> Unit {
    /**
     * Marks the user as signed out and handles the failed link resource.
     */
    override fun invoke(resource: Result.Failure) {
        // The state is set synchronously before the coroutine starts, so observers see the
        // sign-out even if handling never runs.
        model._authState.value = AuthState.SINGOUT
        // The handler suspends, so it runs in viewModelScope and is cancelled when the view model
        // is cleared.
        model.viewModelScope.launch {
            model.handleSocialLinkResource(resource)
        }
    }
}

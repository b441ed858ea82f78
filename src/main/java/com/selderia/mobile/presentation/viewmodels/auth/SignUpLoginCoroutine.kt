/*
 * Logs in with the normalized email and password after a fixed four-second wait, with loading on
 * throughout. Failure emits the error with a fallback message, and success posts the sign-up
 * analytics events before navigating.
 */
package com.selderia.mobile.presentation.viewmodels.auth

import app.analytics.AnalyticsScreen
import com.selderia.mobile.data.network.Result
import kotlinx.coroutines.delay

internal suspend fun SignUpViewModel.signUpLogin()  {
    loadingState.value = true
    delay(4000L)

    val result = authRepository.loginUser(normalizedEmail, passwordState.value, synthetic = true)
    loadingState.value = false

    when (result) {
        is Result.Failure -> emitErrorMessage(result.errorBody, "Couldn't Login, please try again")

        is Result.Success -> {
            // Each enter event triggers the matching leave event before sign-up completes
            postEnterViewEventUseCase(AnalyticsScreen.SIGN_UP).collect{
                postLeaveViewEventUseCase(AnalyticsScreen.SIGN_UP).collect{

                }
            }

            // Navigation is sent only after both analytics flows finish collecting.
            eventChannel.send(ProcessState.NavigateState)

        }
    }
}
